package app.di2;

import app.time.ClockSource;
import resources.XmlResourceService;

/**
 * Builds a TimeProvider through AppModule2 from a ClockSource pulled on each get().
 */
public final class TimeProviderFactory implements gb.b_2<XmlResourceService> {
  private final AppModule2 module;

  private final hc.a_2<ClockSource> provider;

  public TimeProviderFactory(AppModule2 module, hc.a_2<ClockSource> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public XmlResourceService get() {
    return provideInstance(module, provider.get());
  }

  public static XmlResourceService provideInstance(AppModule2 module,
      ClockSource clockSource) {
    return gb.d_2.e(module.provideTimeProvider(clockSource));
  }

  /**
   * Same as calling the constructor.
   */
  public static TimeProviderFactory create(AppModule2 module, hc.a_2<ClockSource> provider) {
    return new TimeProviderFactory(module, provider);
  }
}
