/*
 * Dagger factory for the ConfigSource binding. get() pulls a DeleteAccountInteractor from the
 * stored provider and hands it to the static provideInstance. provideInstance asks
 * ApplicationModule to build the source and throws if the module returns null.
 */
package app.di2;

import app.account.DeleteAccountInteractor;
import app.data.ConfigSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds a ConfigSource through ApplicationModule from a DeleteAccountInteractor.
 */
public final class ConfigSourceFactory implements Factory<ConfigSource> {
  private final ApplicationModule module;

  private final Provider<DeleteAccountInteractor> provider;

  public ConfigSourceFactory(ApplicationModule module, Provider<DeleteAccountInteractor> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ConfigSource get() {
    // The provider is queried on every call, so whether interactors or sources are shared depends
    // on that provider's scoping.
    return provideInstance(module, provider.get());
  }

  public static ConfigSource provideInstance(ApplicationModule module,
      DeleteAccountInteractor interactor) {
    return Preconditions.checkNotNullFromProvides(module.provideConfigSource(interactor));
  }

  public static ConfigSourceFactory create(ApplicationModule module,
      Provider<DeleteAccountInteractor> provider) {
    return new ConfigSourceFactory(module, provider);
  }
}
