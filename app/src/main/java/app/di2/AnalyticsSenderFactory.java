package app.di2;

import app.analytics.AnalyticsSender;

/**
 * Builds an AnalyticsSender through CoreModule; it takes no dependency besides the module.
 */
public final class AnalyticsSenderFactory implements gb.b_2<AnalyticsSender> {
  private final CoreModule module;

  public AnalyticsSenderFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public AnalyticsSender get() {
    return provideInstance(module);
  }

  public static AnalyticsSender provideInstance(CoreModule module) {
    return gb.d_2.e(module.provideAnalytics());
  }

  public static AnalyticsSenderFactory create(CoreModule module) {
    return new AnalyticsSenderFactory(module);
  }
}
