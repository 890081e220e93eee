package app.di2;

import android.content.Context;
import network.interceptor.AcceptLanguageInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Like HttpClientFactory, but also takes a com.squareup.moshi.Moshi value, passed on to
 * NetworkModule.provideMoshiHttpClient.
 */
public final class MoshiHttpClientFactory implements Factory<retrofit2.Retrofit> {
  private final NetworkModule module;

  private final Provider<Context> context;

  private final Provider<com.squareup.moshi.Moshi> moshi;

  /**
   * Despite its name, this provider supplies the AcceptLanguageInterceptor.
   */
  private final Provider<AcceptLanguageInterceptor> store;

  public MoshiHttpClientFactory(NetworkModule module, Provider<Context> context,
      Provider<com.squareup.moshi.Moshi> moshi, Provider<AcceptLanguageInterceptor> store) {
    this.module = module;
    this.context = context;
    this.moshi = moshi;
    this.store = store;
  }

  @Override
  public retrofit2.Retrofit get() {
    // Providers are read in argument order: context, then moshi, then store.
    return provideInstance(module, context.get(), moshi.get(), store.get());
  }

  public static retrofit2.Retrofit provideInstance(NetworkModule module, Context context,
      com.squareup.moshi.Moshi moshi, AcceptLanguageInterceptor interceptor) {
    return Preconditions.checkNotNullFromProvides(module.provideMoshiHttpClient(context, moshi, interceptor));
  }

  public static MoshiHttpClientFactory create(NetworkModule module, Provider<Context> context,
      Provider<com.squareup.moshi.Moshi> moshi, Provider<AcceptLanguageInterceptor> store) {
    return new MoshiHttpClientFactory(module, context, moshi, store);
  }
}
