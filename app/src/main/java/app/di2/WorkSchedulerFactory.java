package app.di2;

import app.audio.SoundPlayer;
import app.audio.WorkScheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds a WorkScheduler through ApplicationModule from a SoundPlayer pulled on each get().
 */
public final class WorkSchedulerFactory implements Factory<WorkScheduler> {
  private final ApplicationModule module;

  private final Provider<SoundPlayer> provider;

  public WorkSchedulerFactory(ApplicationModule module, Provider<SoundPlayer> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public WorkScheduler get() {
    // Each call invokes module.provideWorkScheduler again rather than reusing a result.
    return provideInstance(module, provider.get());
  }

  public static WorkScheduler provideInstance(ApplicationModule module,
      SoundPlayer soundPlayer) {
    return Preconditions.checkNotNullFromProvides(module.provideWorkScheduler(soundPlayer));
  }

  public static WorkSchedulerFactory create(ApplicationModule module, Provider<SoundPlayer> provider) {
    return new WorkSchedulerFactory(module, provider);
  }
}
