/*
 * Supplies a CrashReporter from ApplicationModule.provideCrashReporter; get() and the static
 * provideInstance share one path, so the module call and its null check happen the same way either
 * way.
 */
package app.di2;

import app.crash.CrashReporter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds a CrashReporter through ApplicationModule; MediaPlayer2Factory and NotificationSchedulerFactory
 * take this type.
 */
public final class CrashReporterFactory implements Factory<CrashReporter> {
  private final ApplicationModule module;

  public CrashReporterFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public CrashReporter get() {
    return provideInstance(module);
  }

  /**
   * Needs only the module, so it can be called without constructing a factory.
   */
  public static CrashReporter provideInstance(ApplicationModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideCrashReporter());
  }

  public static CrashReporterFactory create(ApplicationModule module) {
    return new CrashReporterFactory(module);
  }
}
