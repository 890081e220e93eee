/*
 * Dagger factory for TokenInterceptor that keeps only the PreferencesService provider. The
 * constructor and create() are equivalent, and newInstance() lets a caller pass a
 * PreferencesService it already holds.
 */
package network.interceptor;

import app.auth2.PreferencesService;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new TokenInterceptor on every get(), over the PreferencesService the provider yields.
 */
public final class TokenInterceptorFactory implements Factory<TokenInterceptor> {
  private final Provider<PreferencesService> preferencesProvider;

  public TokenInterceptorFactory(Provider<PreferencesService> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static TokenInterceptorFactory create(Provider<PreferencesService> preferencesProvider) {
    return new TokenInterceptorFactory(preferencesProvider);
  }

  public static TokenInterceptor newInstance(PreferencesService preferences) {
    return new TokenInterceptor(preferences);
  }

  @Override
  public TokenInterceptor get() {
    // The provider is asked for PreferencesService at each get(), not at construction, so creating
    // the factory never touches preferences.
    return newInstance(preferencesProvider.get());
  }
}
