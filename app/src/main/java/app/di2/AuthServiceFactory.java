package app.di2;

import app.api.AuthService;

/**
 * Builds an AuthService through NetworkModule from an xd.u_2 value; SubscriptionServiceFactory
 * takes the same input type.
 */
public final class AuthServiceFactory implements gb.b_2<AuthService> {
  private final NetworkModule module;

  private final hc.a_2<xd.u_2> provider;

  public AuthServiceFactory(NetworkModule module, hc.a_2<xd.u_2> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public AuthService get() {
    return provideInstance(module, provider.get());
  }

  public static AuthService provideInstance(NetworkModule module,
      xd.u_2 client) {
    return gb.d_2.e(module.provideAuthService(client));
  }

  public static AuthServiceFactory create(NetworkModule module,
      hc.a_2<xd.u_2> provider) {
    return new AuthServiceFactory(module, provider);
  }
}
