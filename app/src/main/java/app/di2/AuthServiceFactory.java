/*
 * Produces an AuthService in two steps: get() first resolves a Retrofit instance from the
 * provider, then provideInstance asks NetworkModule to build the service from it and null-checks
 * the result.
 */
package app.di2;

import app.api.AuthService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds an AuthService through NetworkModule from an retrofit2.Retrofit value; SubscriptionServiceFactory
 * takes the same input type.
 */
public final class AuthServiceFactory implements Factory<AuthService> {
  private final NetworkModule module;

  /**
   * Read lazily, once per get(), so no Retrofit instance is resolved when the factory is
   * constructed.
   */
  private final Provider<retrofit2.Retrofit> provider;

  public AuthServiceFactory(NetworkModule module, Provider<retrofit2.Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public AuthService get() {
    return provideInstance(module, provider.get());
  }

  public static AuthService provideInstance(NetworkModule module,
      retrofit2.Retrofit client) {
    return Preconditions.checkNotNullFromProvides(module.provideAuthService(client));
  }

  public static AuthServiceFactory create(NetworkModule module,
      Provider<retrofit2.Retrofit> provider) {
    return new AuthServiceFactory(module, provider);
  }
}
