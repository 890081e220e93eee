package app.di2;

import android.content.Context;
import network.interceptor.AcceptLanguageInterceptor;

/**
 * Builds an retrofit2.Retrofit through NetworkModule from a Context and an AcceptLanguageInterceptor.
 */
public final class HttpClientFactory implements gb.b_2<retrofit2.Retrofit> {
  private final NetworkModule module;

  private final hc.a_2<Context> context;

  /**
   * Despite its name, this provider supplies the AcceptLanguageInterceptor.
   */
  private final hc.a_2<AcceptLanguageInterceptor> store;

  public HttpClientFactory(NetworkModule module, hc.a_2<Context> context,
      hc.a_2<AcceptLanguageInterceptor> store) {
    this.module = module;
    this.context = context;
    this.store = store;
  }

  @Override
  public retrofit2.Retrofit get() {
    // Context is read from its provider before the interceptor.
    return provideInstance(module, context.get(), store.get());
  }

  public static retrofit2.Retrofit provideInstance(NetworkModule module, Context context,
      AcceptLanguageInterceptor interceptor) {
    return gb.d_2.e(module.provideHttpClient(context, interceptor));
  }

  public static HttpClientFactory create(NetworkModule module, hc.a_2<Context> context,
      hc.a_2<AcceptLanguageInterceptor> store) {
    return new HttpClientFactory(module, context, store);
  }
}
