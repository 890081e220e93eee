package app.di2;

import app.data.WorkoutRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Two types share the simple name: the provider yields app.account.WorkoutRepository, and get()
 * returns app.data.WorkoutRepository.
 */
public final class WorkoutRepositoryFactory implements Factory<WorkoutRepository> {
  private final AppModule2 module;

  private final Provider<app.account.WorkoutRepository> provider;

  public WorkoutRepositoryFactory(AppModule2 module,
      Provider<app.account.WorkoutRepository> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public WorkoutRepository get() {
    return provideInstance(module, provider.get());
  }

  /**
   * The parameter type is spelled in full so it does not clash with the imported one.
   */
  public static WorkoutRepository provideInstance(AppModule2 module,
      app.account.WorkoutRepository repository) {
    return Preconditions.checkNotNullFromProvides(module.provideWorkoutRepository(repository));
  }

  public static WorkoutRepositoryFactory create(AppModule2 module,
      Provider<app.account.WorkoutRepository> provider) {
    return new WorkoutRepositoryFactory(module, provider);
  }
}
