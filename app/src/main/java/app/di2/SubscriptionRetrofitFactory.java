/*
 * Supplies a Retrofit instance for injection by pulling a Context and an AcceptLanguageInterceptor
 * from their providers and handing both to NetworkModule.provideSubscriptionRetrofit. get() does
 * the provider lookups and provideInstance does the module call and null check, so a caller that
 * already holds both values can use provideInstance directly.
 */
package app.di2;

import android.content.Context;
import network.interceptor.AcceptLanguageInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds an retrofit2.Retrofit through NetworkModule from a Context and an AcceptLanguageInterceptor.
 */
public final class SubscriptionRetrofitFactory implements Factory<retrofit2.Retrofit> {
  private final NetworkModule module;

  private final Provider<Context> context;

  private final Provider<AcceptLanguageInterceptor> interceptor;

  public SubscriptionRetrofitFactory(NetworkModule module, Provider<Context> context,
      Provider<AcceptLanguageInterceptor> interceptor) {
    this.module = module;
    this.context = context;
    this.interceptor = interceptor;
  }

  @Override
  public retrofit2.Retrofit get() {
    // Context is read from its provider before the interceptor.
    return provideInstance(module, context.get(), interceptor.get());
  }

  /**
   * A null result from the module method throws NullPointerException before it reaches the caller.
   * Nothing is cached, so each call asks the module again.
   */
  public static retrofit2.Retrofit provideInstance(NetworkModule module, Context context,
      AcceptLanguageInterceptor interceptor) {
    return Preconditions.checkNotNullFromProvides(module.provideSubscriptionRetrofit(context, interceptor));
  }

  public static SubscriptionRetrofitFactory create(NetworkModule module, Provider<Context> context,
      Provider<AcceptLanguageInterceptor> interceptor) {
    return new SubscriptionRetrofitFactory(module, context, interceptor);
  }
}
