package app.di2;

import android.content.Context;
import network.interceptor.AcceptLanguageInterceptor;

/**
 * Like HttpClientFactory, but also takes a com.squareup.moshi.p_2 value, passed on to
 * NetworkModule.provideMoshiHttpClient.
 */
public final class MoshiHttpClientFactory implements gb.b_2<xd.u_2> {
  private final NetworkModule module;

  private final hc.a_2<Context> context;

  private final hc.a_2<com.squareup.moshi.p_2> moshi;

  /**
   * Despite its name, this provider supplies the AcceptLanguageInterceptor.
   */
  private final hc.a_2<AcceptLanguageInterceptor> store;

  public MoshiHttpClientFactory(NetworkModule module, hc.a_2<Context> context,
      hc.a_2<com.squareup.moshi.p_2> moshi, hc.a_2<AcceptLanguageInterceptor> store) {
    this.module = module;
    this.context = context;
    this.moshi = moshi;
    this.store = store;
  }

  @Override
  public xd.u_2 get() {
    // Providers are read in argument order: context, then moshi, then store.
    return provideInstance(module, context.get(), moshi.get(), store.get());
  }

  public static xd.u_2 provideInstance(NetworkModule module, Context context,
      com.squareup.moshi.p_2 moshi, AcceptLanguageInterceptor interceptor) {
    return gb.d_2.e(module.provideMoshiHttpClient(context, moshi, interceptor));
  }

  public static MoshiHttpClientFactory create(NetworkModule module, hc.a_2<Context> context,
      hc.a_2<com.squareup.moshi.p_2> moshi, hc.a_2<AcceptLanguageInterceptor> store) {
    return new MoshiHttpClientFactory(module, context, moshi, store);
  }
}
