package app.di2;

import app.crash.CrashReporter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds a CrashReporter through AppModule2; MediaPlayer2Factory and NotificationSchedulerFactory
 * take this type.
 */
public final class CrashReporterFactory implements Factory<CrashReporter> {
  private final AppModule2 module;

  public CrashReporterFactory(AppModule2 module) {
    this.module = module;
  }

  @Override
  public CrashReporter get() {
    return provideInstance(module);
  }

  public static CrashReporter provideInstance(AppModule2 module) {
    return Preconditions.checkNotNullFromProvides(module.provideCrashReporter());
  }

  public static CrashReporterFactory create(AppModule2 module) {
    return new CrashReporterFactory(module);
  }
}
