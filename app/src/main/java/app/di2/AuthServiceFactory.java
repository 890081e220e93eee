package app.di2;

import app.api.AuthService;

/**
 * Builds an AuthService through NetworkModule from an retrofit2.Retrofit value; SubscriptionServiceFactory
 * takes the same input type.
 */
public final class AuthServiceFactory implements gb.b_2<AuthService> {
  private final NetworkModule module;

  private final hc.a_2<retrofit2.Retrofit> provider;

  public AuthServiceFactory(NetworkModule module, hc.a_2<retrofit2.Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public AuthService get() {
    return provideInstance(module, provider.get());
  }

  public static AuthService provideInstance(NetworkModule module,
      retrofit2.Retrofit client) {
    return gb.d_2.e(module.provideAuthService(client));
  }

  public static AuthServiceFactory create(NetworkModule module,
      hc.a_2<retrofit2.Retrofit> provider) {
    return new AuthServiceFactory(module, provider);
  }
}
