package app.di2;

import android.content.Context;
import network.interceptor.AcceptLanguageInterceptor;

/**
 * Like HttpClientFactory, but also takes a com.squareup.moshi.Moshi value, passed on to
 * NetworkModule.provideMoshiHttpClient.
 */
public final class MoshiHttpClientFactory implements gb.b_2<retrofit2.Retrofit> {
  private final NetworkModule module;

  private final hc.a_2<Context> context;

  private final hc.a_2<com.squareup.moshi.Moshi> moshi;

  /**
   * Despite its name, this provider supplies the AcceptLanguageInterceptor.
   */
  private final hc.a_2<AcceptLanguageInterceptor> store;

  public MoshiHttpClientFactory(NetworkModule module, hc.a_2<Context> context,
      hc.a_2<com.squareup.moshi.Moshi> moshi, hc.a_2<AcceptLanguageInterceptor> store) {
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
    return gb.d_2.e(module.provideMoshiHttpClient(context, moshi, interceptor));
  }

  public static MoshiHttpClientFactory create(NetworkModule module, hc.a_2<Context> context,
      hc.a_2<com.squareup.moshi.Moshi> moshi, hc.a_2<AcceptLanguageInterceptor> store) {
    return new MoshiHttpClientFactory(module, context, moshi, store);
  }
}
