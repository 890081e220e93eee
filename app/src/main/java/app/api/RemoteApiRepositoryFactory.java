/*
 * Hands Dagger RemoteApiRepository instances built from five providers: the context, the auth and
 * subscription services, the DailyPowerApi and a TypedReader. create wraps the providers in a
 * factory, and get() draws one value from each and passes them through newInstance, the only place
 * the constructor is called.
 */
package app.api;

import android.content.Context;

import api.json.TypedReader;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Creates a new RemoteApiRepository on each get(). Nothing is cached here, so any sharing depends
 * on how the providers are scoped.
 */
public final class RemoteApiRepositoryFactory implements Factory<RemoteApiRepository> {
  /**
   * Each field holds one provider and is read only in get(), in the order of the constructor's
   * parameters.
   */
  private final Provider<Context> contextProvider;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<DailyPowerApi> apiProvider;

  private final Provider<SubscriptionService> subscriptionServiceProvider;

  private final Provider<TypedReader> readerProvider;

  /**
   * The providers are stored as given and none is queried here, so building the factory never
   * builds a dependency.
   */
  public RemoteApiRepositoryFactory(Provider<Context> contextProvider,
      Provider<AuthService> authServiceProvider, Provider<DailyPowerApi> apiProvider,
      Provider<SubscriptionService> subscriptionServiceProvider,
      Provider<TypedReader> readerProvider) {
    this.contextProvider = contextProvider;
    this.authServiceProvider = authServiceProvider;
    this.apiProvider = apiProvider;
    this.subscriptionServiceProvider = subscriptionServiceProvider;
    this.readerProvider = readerProvider;
  }

  /**
   * Static entry point that only calls the constructor; the two are interchangeable.
   */
  public static RemoteApiRepositoryFactory create(Provider<Context> contextProvider,
      Provider<AuthService> authServiceProvider, Provider<DailyPowerApi> apiProvider,
      Provider<SubscriptionService> subscriptionServiceProvider,
      Provider<TypedReader> readerProvider) {
    return new RemoteApiRepositoryFactory(contextProvider, authServiceProvider, apiProvider, subscriptionServiceProvider, readerProvider);
  }

  /**
   * Argument order must match RemoteApiRepository's constructor: context, auth service, API,
   * subscription service, then reader.
   */
  public static RemoteApiRepository newInstance(Context context, AuthService authService,
      DailyPowerApi api, SubscriptionService subscriptionService, TypedReader reader) {
    return new RemoteApiRepository(context, authService, api, subscriptionService, reader);
  }

  @Override
  public RemoteApiRepository get() {
    // Every provider is queried on each call, so each repository receives whatever instances the
    // providers return at that moment.
    return newInstance(contextProvider.get(), authServiceProvider.get(), apiProvider.get(), subscriptionServiceProvider.get(), readerProvider.get());
  }
}
