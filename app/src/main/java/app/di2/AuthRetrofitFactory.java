/*
 * Supplies the Retrofit for AuthService. get() resolves a Context, Moshi and
 * AcceptLanguageInterceptor and passes them to NetworkModule.provideAuthRetrofit, which builds a
 * new OkHttp client carrying only that interceptor and a Moshi-converting Retrofit on top of it.
 * No TokenInterceptor is involved, so these calls go out without the bearer token.
 */
package app.di2;

import android.content.Context;
import network.interceptor.AcceptLanguageInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Like SubscriptionRetrofitFactory, but also takes a com.squareup.moshi.Moshi value, passed on to
 * NetworkModule.provideAuthRetrofit.
 */
public final class AuthRetrofitFactory implements Factory<retrofit2.Retrofit> {
  private final NetworkModule module;

  private final Provider<Context> context;

  private final Provider<com.squareup.moshi.Moshi> moshi;

  /**
   * The only interceptor on the auth client, so it alone alters outgoing auth requests.
   */
  private final Provider<AcceptLanguageInterceptor> interceptor;

  public AuthRetrofitFactory(NetworkModule module, Provider<Context> context,
      Provider<com.squareup.moshi.Moshi> moshi, Provider<AcceptLanguageInterceptor> interceptor) {
    this.module = module;
    this.context = context;
    this.moshi = moshi;
    this.interceptor = interceptor;
  }

  @Override
  public retrofit2.Retrofit get() {
    // Providers are read in argument order: context, then moshi, then interceptor.
    return provideInstance(module, context.get(), moshi.get(), interceptor.get());
  }

  /**
   * A null from provideAuthRetrofit throws NullPointerException here rather than being injected.
   */
  public static retrofit2.Retrofit provideInstance(NetworkModule module, Context context,
      com.squareup.moshi.Moshi moshi, AcceptLanguageInterceptor interceptor) {
    return Preconditions.checkNotNullFromProvides(module.provideAuthRetrofit(context, moshi, interceptor));
  }

  public static AuthRetrofitFactory create(NetworkModule module, Provider<Context> context,
      Provider<com.squareup.moshi.Moshi> moshi, Provider<AcceptLanguageInterceptor> interceptor) {
    return new AuthRetrofitFactory(module, context, moshi, interceptor);
  }
}
