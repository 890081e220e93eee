package app.di2;

import app.resource.DataStore;
import app.resource.ResourceProvider;

/**
 * Builds a ResourceProvider through AppModule2, with a DataStore pulled from the provider on each
 * get().
 */
public final class ResourceProviderFactory implements gb.b_2<ResourceProvider> {
  private final AppModule2 module;

  private final hc.a_2<DataStore> provider;

  public ResourceProviderFactory(AppModule2 module, hc.a_2<DataStore> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ResourceProvider get() {
    return provideInstance(module, provider.get());
  }

  public static ResourceProvider provideInstance(AppModule2 module, DataStore dataStore) {
    return gb.d_2.e(module.provideResourceProvider(dataStore));
  }

  /**
   * Same as calling the constructor.
   */
  public static ResourceProviderFactory create(AppModule2 module, hc.a_2<DataStore> provider) {
    return new ResourceProviderFactory(module, provider);
  }
}
