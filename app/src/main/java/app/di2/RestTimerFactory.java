package app.di2;

import app.timer.ChartFactory;
import app.timer.RestTimer;

/**
 * Builds a RestTimer through AppModule2 from a ChartFactory pulled on each get().
 */
public final class RestTimerFactory implements gb.b_2<RestTimer> {
  private final AppModule2 module;

  private final hc.a_2<ChartFactory> provider;

  public RestTimerFactory(AppModule2 module, hc.a_2<ChartFactory> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public RestTimer get() {
    return provideInstance(module, provider.get());
  }

  /**
   * Static, so callers can build one without a factory object.
   */
  public static RestTimer provideInstance(AppModule2 module,
      ChartFactory chartFactory) {
    return gb.d_2.e(module.provideRestTimer(chartFactory));
  }

  public static RestTimerFactory create(AppModule2 module, hc.a_2<ChartFactory> provider) {
    return new RestTimerFactory(module, provider);
  }
}
