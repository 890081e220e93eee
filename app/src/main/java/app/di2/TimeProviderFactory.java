package app.di2;

import app.time.ClockSource;
import resources.XmlResourceService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds a TimeProvider through AppModule2 from a ClockSource pulled on each get().
 */
public final class TimeProviderFactory implements Factory<XmlResourceService> {
  private final AppModule2 module;

  private final Provider<ClockSource> provider;

  public TimeProviderFactory(AppModule2 module, Provider<ClockSource> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public XmlResourceService get() {
    return provideInstance(module, provider.get());
  }

  public static XmlResourceService provideInstance(AppModule2 module,
      ClockSource clockSource) {
    return Preconditions.checkNotNullFromProvides(module.provideTimeProvider(clockSource));
  }

  /**
   * Same as calling the constructor.
   */
  public static TimeProviderFactory create(AppModule2 module, Provider<ClockSource> provider) {
    return new TimeProviderFactory(module, provider);
  }
}
