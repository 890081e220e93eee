/*
 * Produces a SubscriptionService: get() resolves a Retrofit instance from the provider and
 * provideInstance has NetworkModule.provideSubscriptionService build the service from it, throwing
 * a NullPointerException if the module returns null.
 */
package app.di2;

import app.api.SubscriptionService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds a SubscriptionService through NetworkModule from an retrofit2.Retrofit value, the type that
 * SubscriptionRetrofitFactory and AuthRetrofitFactory also produce.
 */
public final class SubscriptionServiceFactory implements Factory<SubscriptionService> {
  private final NetworkModule module;

  /**
   * Any Retrofit provider fits the declared type; the code that creates this factory decides which
   * instance arrives and whether it is shared with AuthServiceFactory.
   */
  private final Provider<retrofit2.Retrofit> provider;

  public SubscriptionServiceFactory(NetworkModule module, Provider<retrofit2.Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public SubscriptionService get() {
    return provideInstance(module, provider.get());
  }

  public static SubscriptionService provideInstance(NetworkModule module,
      retrofit2.Retrofit client) {
    return Preconditions.checkNotNullFromProvides(module.provideSubscriptionService(client));
  }

  public static SubscriptionServiceFactory create(NetworkModule module,
      Provider<retrofit2.Retrofit> provider) {
    return new SubscriptionServiceFactory(module, provider);
  }
}
