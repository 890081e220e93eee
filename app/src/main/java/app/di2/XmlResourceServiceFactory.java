/*
 * Supplies an XmlResourceService for injection. get() pulls an XmlResourceReader from its provider
 * and hands it, with the held ApplicationModule, to provideXmlResourceService. Each get() repeats
 * both steps, so whether one service is shared depends on the provider and the module, not on this
 * factory.
 */
package app.di2;

import app.time.XmlResourceReader;
import resources.XmlResourceService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds a TimeProvider through ApplicationModule from a XmlResourceReader pulled on each get().
 */
public final class XmlResourceServiceFactory implements Factory<XmlResourceService> {
  private final ApplicationModule module;

  private final Provider<XmlResourceReader> provider;

  public XmlResourceServiceFactory(ApplicationModule module, Provider<XmlResourceReader> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public XmlResourceService get() {
    return provideInstance(module, provider.get());
  }

  /**
   * Throws NullPointerException when the module returns null.
   */
  public static XmlResourceService provideInstance(ApplicationModule module,
      XmlResourceReader xmlResourceReader) {
    return Preconditions.checkNotNullFromProvides(module.provideXmlResourceService(xmlResourceReader));
  }

  /**
   * Same as calling the constructor.
   */
  public static XmlResourceServiceFactory create(ApplicationModule module, Provider<XmlResourceReader> provider) {
    return new XmlResourceServiceFactory(module, provider);
  }
}
