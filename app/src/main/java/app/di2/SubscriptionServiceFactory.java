package app.di2;

import app.api.SubscriptionService;

/**
 * Builds a SubscriptionService through NetworkModule from an retrofit2.Retrofit value, the type that
 * HttpClientFactory and MoshiHttpClientFactory also produce.
 */
public final class SubscriptionServiceFactory implements gb.b_2<SubscriptionService> {
  private final NetworkModule module;

  private final hc.a_2<retrofit2.Retrofit> provider;

  public SubscriptionServiceFactory(NetworkModule module, hc.a_2<retrofit2.Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public SubscriptionService get() {
    return provideInstance(module, provider.get());
  }

  public static SubscriptionService provideInstance(NetworkModule module,
      retrofit2.Retrofit client) {
    return gb.d_2.e(module.provideSubscriptionService(client));
  }

  public static SubscriptionServiceFactory create(NetworkModule module,
      hc.a_2<retrofit2.Retrofit> provider) {
    return new SubscriptionServiceFactory(module, provider);
  }
}
