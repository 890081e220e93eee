/*
 * Dagger factory for AcceptLanguageInterceptor. create() always returns the one static INSTANCE,
 * while get() delegates to the static newInstance(), so code that holds no factory can still build
 * an interceptor by calling newInstance() directly.
 */
package network.interceptor;

import dagger.internal.Factory;

/**
 * Supplies the AcceptLanguageInterceptor of the clients that send no token; it needs no input, so
 * one factory serves every caller and each get() builds a new interceptor.
 */
public final class AcceptLanguageInterceptorFactory implements Factory<AcceptLanguageInterceptor> {
  private static final AcceptLanguageInterceptorFactory INSTANCE = new AcceptLanguageInterceptorFactory();

  private AcceptLanguageInterceptorFactory() {
  }

  public static AcceptLanguageInterceptorFactory create() {
    return INSTANCE;
  }

  public static AcceptLanguageInterceptor newInstance() {
    return new AcceptLanguageInterceptor();
  }

  @Override
  public AcceptLanguageInterceptor get() {
    return newInstance();
  }
}
