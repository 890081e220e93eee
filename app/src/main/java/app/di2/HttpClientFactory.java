package app.di2;

import android.content.Context;
import network.interceptor.AcceptLanguageInterceptor;

/**
 * Builds an xd.u_2 through NetworkModule from a Context and an AcceptLanguageInterceptor.
 */
public final class HttpClientFactory implements gb.b_2<xd.u_2> {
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
  public xd.u_2 get() {
    // Context is read from its provider before the interceptor.
    return provideInstance(module, context.get(), store.get());
  }

  public static xd.u_2 provideInstance(NetworkModule module, Context context,
      AcceptLanguageInterceptor interceptor) {
    return gb.d_2.e(module.provideHttpClient(context, interceptor));
  }

  public static HttpClientFactory create(NetworkModule module, hc.a_2<Context> context,
      hc.a_2<AcceptLanguageInterceptor> store) {
    return new HttpClientFactory(module, context, store);
  }
}
