package app.di2;

import com.dravera.dailypower.app.DailyPowerApp;

/**
 * Supplies the application object returned by AppModule2.provideApp; it needs no other dependency.
 */
public final class AppFactory implements gb.b_2<DailyPowerApp> {
  private final AppModule2 module;

  public AppFactory(AppModule2 module) {
    this.module = module;
  }

  @Override
  public DailyPowerApp get() {
    return provideInstance(module);
  }

  public static DailyPowerApp provideInstance(AppModule2 module) {
    return gb.d_2.e(module.provideApp());
  }

  public static AppFactory create(AppModule2 module) {
    return new AppFactory(module);
  }
}
