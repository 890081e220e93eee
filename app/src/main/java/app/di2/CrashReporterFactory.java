package app.di2;

import app.crash.CrashReporter;

/**
 * Builds a CrashReporter through AppModule2; MediaPlayer2Factory and NotificationSchedulerFactory
 * take this type.
 */
public final class CrashReporterFactory implements gb.b_2<CrashReporter> {
  private final AppModule2 module;

  public CrashReporterFactory(AppModule2 module) {
    this.module = module;
  }

  @Override
  public CrashReporter get() {
    return provideInstance(module);
  }

  public static CrashReporter provideInstance(AppModule2 module) {
    return gb.d_2.e(module.provideCrashReporter());
  }

  public static CrashReporterFactory create(AppModule2 module) {
    return new CrashReporterFactory(module);
  }
}
