package app.di2;

import app.audio.SoundPlayer;
import app.audio.WorkScheduler;

/**
 * Builds a WorkScheduler through AppModule2 from a SoundPlayer pulled on each get().
 */
public final class WorkSchedulerFactory implements gb.b_2<WorkScheduler> {
  private final AppModule2 module;

  private final hc.a_2<SoundPlayer> provider;

  public WorkSchedulerFactory(AppModule2 module, hc.a_2<SoundPlayer> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public WorkScheduler get() {
    // Each call invokes module.provideWorkScheduler again rather than reusing a result.
    return provideInstance(module, provider.get());
  }

  public static WorkScheduler provideInstance(AppModule2 module,
      SoundPlayer soundPlayer) {
    return gb.d_2.e(module.provideWorkScheduler(soundPlayer));
  }

  public static WorkSchedulerFactory create(AppModule2 module, hc.a_2<SoundPlayer> provider) {
    return new WorkSchedulerFactory(module, provider);
  }
}
