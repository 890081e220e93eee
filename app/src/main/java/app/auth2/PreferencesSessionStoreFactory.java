/*
 * Binds PreferencesSessionStore for Dagger over a SharedPreferences provider. get() calls the
 * provider and passes its result to newInstance, the single constructor call.
 */
package app.auth2;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new PreferencesSessionStore on every get(), over the SharedPreferences the provider
 * yields.
 */
public final class PreferencesSessionStoreFactory implements Factory<PreferencesSessionStore> {
  /**
   * Not queried until get(), so creating the factory asks for no SharedPreferences.
   */
  private final Provider<SharedPreferences> preferencesProvider;

  public PreferencesSessionStoreFactory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Does the same as the constructor; offered as the static entry point.
   */
  public static PreferencesSessionStoreFactory create(Provider<SharedPreferences> preferencesProvider) {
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
