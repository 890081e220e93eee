package app.di2;

import com.dravera.dailypower.app.DailyPowerApp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the application object returned by AppModule2.provideApp; it needs no other dependency.
 */
public final class AppFactory implements Factory<DailyPowerApp> {
  private final AppModule2 module;

  public AppFactory(AppModule2 module) {
    this.module = module;
  }

  @Override
  public DailyPowerApp get() {
    return provideInstance(module);
  }

  public static DailyPowerApp provideInstance(AppModule2 module) {
    return Preconditions.checkNotNullFromProvides(module.provideApp());
  }

  public static AppFactory create(AppModule2 module) {
    return new AppFactory(module);
  }
}
