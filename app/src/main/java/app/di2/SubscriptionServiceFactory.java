package app.di2;

import app.api.SubscriptionService;

/**
 * Builds a SubscriptionService through NetworkModule from an xd.u_2 value, the type that
 * HttpClientFactory and MoshiHttpClientFactory also produce.
 */
public final class SubscriptionServiceFactory implements gb.b_2<SubscriptionService> {
  private final NetworkModule module;

  private final hc.a_2<xd.u_2> provider;

  public SubscriptionServiceFactory(NetworkModule module, hc.a_2<xd.u_2> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public SubscriptionService get() {
    return provideInstance(module, provider.get());
  }

  public static SubscriptionService provideInstance(NetworkModule module,
      xd.u_2 client) {
    return gb.d_2.e(module.provideSubscriptionService(client));
  }

  public static SubscriptionServiceFactory create(NetworkModule module,
      hc.a_2<xd.u_2> provider) {
    return new SubscriptionServiceFactory(module, provider);
  }
}
