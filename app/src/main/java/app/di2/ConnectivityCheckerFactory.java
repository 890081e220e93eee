package app.di2;

import app.api.AppHolder;
import app.api.ConnectivityChecker;

/**
 * Builds a ConnectivityChecker through AppModule2 from an AppHolder pulled on each get().
 */
public final class ConnectivityCheckerFactory implements gb.b_2<ConnectivityChecker> {
  private final AppModule2 module;

  private final hc.a_2<AppHolder> provider;

  public ConnectivityCheckerFactory(AppModule2 module, hc.a_2<AppHolder> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ConnectivityChecker get() {
    return provideInstance(module, provider.get());
  }

  /**
   * Static, so the checker can be built from an AppHolder already in hand.
   */
  public static ConnectivityChecker provideInstance(AppModule2 module,
      AppHolder appHolder) {
    return gb.d_2.e(module.provideConnectivityChecker(appHolder));
  }

  public static ConnectivityCheckerFactory create(AppModule2 module, hc.a_2<AppHolder> provider) {
    return new ConnectivityCheckerFactory(module, provider);
  }
}
