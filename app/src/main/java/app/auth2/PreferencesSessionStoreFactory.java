package app.auth2;

import android.content.SharedPreferences;

/**
 * Builds a new PreferencesSessionStore on every get(), over the SharedPreferences the provider
 * yields.
 */
public final class PreferencesSessionStoreFactory implements gb.b_2<PreferencesSessionStore> {
  private final hc.a_2<SharedPreferences> preferencesProvider;

  public PreferencesSessionStoreFactory(hc.a_2<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static PreferencesSessionStoreFactory create(hc.a_2<SharedPreferences> preferencesProvider) {
    return new PreferencesSessionStoreFactory(preferencesProvider);
  }

  public static PreferencesSessionStore newInstance(SharedPreferences preferences) {
    return new PreferencesSessionStore(preferences);
  }

  @Override
  public PreferencesSessionStore get() {
    return newInstance(preferencesProvider.get());
  }
}
