package app.di2;

import app.account.DeleteAccountInteractor;
import app.data.ConfigSource;

/**
 * Builds a ConfigSource through AppModule2 from a DeleteAccountInteractor.
 */
public final class ConfigSourceFactory implements gb.b_2<ConfigSource> {
  private final AppModule2 module;

  private final hc.a_2<DeleteAccountInteractor> provider;

  public ConfigSourceFactory(AppModule2 module, hc.a_2<DeleteAccountInteractor> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ConfigSource get() {
    // The interactor is fetched from the provider before the module method runs, once per get().
    return provideInstance(module, provider.get());
  }

  public static ConfigSource provideInstance(AppModule2 module,
      DeleteAccountInteractor interactor) {
    return gb.d_2.e(module.provideConfigSource(interactor));
  }

  public static ConfigSourceFactory create(AppModule2 module,
      hc.a_2<DeleteAccountInteractor> provider) {
    return new ConfigSourceFactory(module, provider);
  }
}
