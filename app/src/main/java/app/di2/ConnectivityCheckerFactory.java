package app.di2;

import app.api.SystemConnectivityChecker;
import app.api.ConnectivityChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds a ConnectivityChecker through ApplicationModule from an SystemConnectivityChecker pulled on each get().
 */
public final class ConnectivityCheckerFactory implements Factory<ConnectivityChecker> {
  private final ApplicationModule module;

  private final Provider<SystemConnectivityChecker> provider;

  public ConnectivityCheckerFactory(ApplicationModule module, Provider<SystemConnectivityChecker> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ConnectivityChecker get() {
    return provideInstance(module, provider.get());
  }

  /**
   * Static, so the checker can be built from an SystemConnectivityChecker already in hand.
   */
  public static ConnectivityChecker provideInstance(ApplicationModule module,
      SystemConnectivityChecker appHolder) {
    return Preconditions.checkNotNullFromProvides(module.provideConnectivityChecker(appHolder));
  }

  public static ConnectivityCheckerFactory create(ApplicationModule module, Provider<SystemConnectivityChecker> provider) {
    return new ConnectivityCheckerFactory(module, provider);
  }
}
