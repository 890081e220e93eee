package app.di2;

import android.content.Context;
import network.interceptor.AcceptLanguageInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds an retrofit2.Retrofit through NetworkModule from a Context and an AcceptLanguageInterceptor.
 */
public final class HttpClientFactory implements Factory<retrofit2.Retrofit> {
  private final NetworkModule module;

  private final Provider<Context> context;

  /**
   * Despite its name, this provider supplies the AcceptLanguageInterceptor.
   */
  private final Provider<AcceptLanguageInterceptor> store;

  public HttpClientFactory(NetworkModule module, Provider<Context> context,
      Provider<AcceptLanguageInterceptor> store) {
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
    return Preconditions.checkNotNullFromProvides(module.provideHttpClient(context, interceptor));
  }

  public static HttpClientFactory create(NetworkModule module, Provider<Context> context,
      Provider<AcceptLanguageInterceptor> store) {
    return new HttpClientFactory(module, context, store);
  }
}
