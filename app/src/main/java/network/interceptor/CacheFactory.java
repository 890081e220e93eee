package network.interceptor;

import app.auth2.PreferencesService;

/**
 * Builds a new TokenInterceptor on every get(), over the PreferencesService the provider yields.
 */
public final class CacheFactory implements gb.b_2<TokenInterceptor> {
  private final hc.a_2<PreferencesService> preferencesProvider;

  public CacheFactory(hc.a_2<PreferencesService> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static CacheFactory create(hc.a_2<PreferencesService> preferencesProvider) {
    return new CacheFactory(preferencesProvider);
  }

  public static TokenInterceptor newInstance(PreferencesService preferences) {
    return new TokenInterceptor(preferences);
  }

  @Override
  public TokenInterceptor get() {
    return newInstance(preferencesProvider.get());
  }
}
