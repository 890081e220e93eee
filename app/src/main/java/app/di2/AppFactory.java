/*
 * Exposes the application object as a Factory: get() hands the stored ApplicationModule to
 * provideInstance, which calls provideApp and passes the result through Dagger's null check.
 */
package app.di2;

import com.dravera.dailypower.app.DailyPowerApp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the application object returned by ApplicationModule.provideApp; it needs no other dependency.
 */
public final class AppFactory implements Factory<DailyPowerApp> {
  private final ApplicationModule module;

  public AppFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public DailyPowerApp get() {
    return provideInstance(module);
  }

  public static DailyPowerApp provideInstance(ApplicationModule module) {
    // checkNotNullFromProvides throws a NullPointerException instead of returning null, so callers
    // of get() never receive null.
    return Preconditions.checkNotNullFromProvides(module.provideApp());
  }

  public static AppFactory create(ApplicationModule module) {
    return new AppFactory(module);
  }
}
