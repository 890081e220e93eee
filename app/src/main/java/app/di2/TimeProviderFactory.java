package app.di2;

import app.time.XmlResourceReader;
import resources.XmlResourceService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds a TimeProvider through AppModule2 from a XmlResourceReader pulled on each get().
 */
public final class TimeProviderFactory implements Factory<XmlResourceService> {
  private final AppModule2 module;

  private final Provider<XmlResourceReader> provider;

  public TimeProviderFactory(AppModule2 module, Provider<XmlResourceReader> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public XmlResourceService get() {
    return provideInstance(module, provider.get());
  }

  public static XmlResourceService provideInstance(AppModule2 module,
      XmlResourceReader clockSource) {
    return Preconditions.checkNotNullFromProvides(module.provideTimeProvider(clockSource));
  }

  /**
   * Same as calling the constructor.
   */
  public static TimeProviderFactory create(AppModule2 module, Provider<XmlResourceReader> provider) {
    return new TimeProviderFactory(module, provider);
  }
}
