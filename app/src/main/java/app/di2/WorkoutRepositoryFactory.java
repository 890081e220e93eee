/*
 * Supplies a WorkoutRepository: get() resolves a WorkoutRepositoryImpl from its provider, and
 * provideInstance passes it to ApplicationModule.provideWorkoutRepository, whose return value is
 * what callers receive after a null check.
 */
package app.di2;

import app.account.WorkoutRepositoryImpl;
import app.data.WorkoutRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * The provider yields the WorkoutRepositoryImpl, and get() returns it as the WorkoutRepository.
 */
public final class WorkoutRepositoryFactory implements Factory<WorkoutRepository> {
  private final ApplicationModule module;

  /**
   * The constructor does not touch it; each get() queries it once.
   */
  private final Provider<WorkoutRepositoryImpl> provider;

  public WorkoutRepositoryFactory(ApplicationModule module,
      Provider<WorkoutRepositoryImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public WorkoutRepository get() {
    return provideInstance(module, provider.get());
  }

  public static WorkoutRepository provideInstance(ApplicationModule module,
      WorkoutRepositoryImpl repository) {
    // A null from the module becomes a NullPointerException here, so get() never returns null.
    return Preconditions.checkNotNullFromProvides(module.provideWorkoutRepository(repository));
  }

  public static WorkoutRepositoryFactory create(ApplicationModule module,
      Provider<WorkoutRepositoryImpl> provider) {
    return new WorkoutRepositoryFactory(module, provider);
  }
}
