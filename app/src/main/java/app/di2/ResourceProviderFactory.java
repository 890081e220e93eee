/*
 * Produces a ResourceProvider from a ContextResourceProvider: get() pulls the
 * ContextResourceProvider from its provider, and provideInstance hands it to
 * ApplicationModule.provideResourceProvider and rejects a null return with a NullPointerException.
 */
package app.di2;

import app.resource.ContextResourceProvider;
import app.resource.ResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds a ResourceProvider through ApplicationModule, with a ContextResourceProvider pulled from the provider on each
 * get().
 */
public final class ResourceProviderFactory implements Factory<ResourceProvider> {
  private final ApplicationModule module;

  /**
   * Read only inside get(), once per call.
   */
  private final Provider<ContextResourceProvider> provider;

  public ResourceProviderFactory(ApplicationModule module, Provider<ContextResourceProvider> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ResourceProvider get() {
    return provideInstance(module, provider.get());
  }

  /**
   * Static, so code that already holds a ContextResourceProvider can build the result without a
   * factory; the argument goes to the module unchanged.
   */
  public static ResourceProvider provideInstance(ApplicationModule module, ContextResourceProvider dataStore) {
    return Preconditions.checkNotNullFromProvides(module.provideResourceProvider(dataStore));
  }

  /**
   * Same as calling the constructor.
   */
  public static ResourceProviderFactory create(ApplicationModule module, Provider<ContextResourceProvider> provider) {
    return new ResourceProviderFactory(module, provider);
  }
}
