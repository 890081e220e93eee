/*
 * Lets Dagger build SystemConnectivityChecker from a provider of the application object, through
 * the usual create, newInstance and get trio.
 */
package app.api;

import com.dravera.dailypower.app.DailyPowerApp;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a fresh SystemConnectivityChecker on every get(), wrapping whatever DailyPowerApp the provider hands back
 * at that moment.
 */
public final class SystemConnectivityCheckerFactory implements Factory<SystemConnectivityChecker> {
  private final Provider<DailyPowerApp> appProvider;

  public SystemConnectivityCheckerFactory(Provider<DailyPowerApp> appProvider) {
    this.appProvider = appProvider;
  }

  public static SystemConnectivityCheckerFactory create(Provider<DailyPowerApp> appProvider) {
    return new SystemConnectivityCheckerFactory(appProvider);
  }

  /**
   * The only call to the checker's constructor; get() and any direct caller both go through it.
   */
  public static SystemConnectivityChecker newInstance(DailyPowerApp app) {
    return new SystemConnectivityChecker(app);
  }

  @Override
  public SystemConnectivityChecker get() {
    return newInstance(appProvider.get());
  }
}
