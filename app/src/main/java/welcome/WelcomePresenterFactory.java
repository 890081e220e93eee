/*
 * Dagger factory for WelcomePresenter. create wraps the two providers. get reads a navigator and a
 * crash reporter from them and passes both to newInstance, which can also be called directly with
 * instances that already exist.
 */
package welcome;

import app.crash.CrashReporter;
import app.navigation.Navigator;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds WelcomePresenter. Every get() asks both providers again and creates a new presenter.
 */
public final class WelcomePresenterFactory implements Factory<WelcomePresenter> {
  /**
   * The providers are stored rather than their values, so each provider's own scope decides
   * whether successive get() calls share a navigator.
   */
  private final Provider<Navigator> navigatorProvider;
  private final Provider<CrashReporter> crashReporterProvider;

  public WelcomePresenterFactory(Provider<Navigator> navigatorProvider, Provider<CrashReporter> crashReporterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.crashReporterProvider = crashReporterProvider;
  }

  public static WelcomePresenterFactory create(Provider<Navigator> navigatorProvider, Provider<CrashReporter> crashReporterProvider) {
    return new WelcomePresenterFactory(navigatorProvider, crashReporterProvider);
  }

  public static WelcomePresenter newInstance(Navigator navigator, CrashReporter crashReporter) {
    return new WelcomePresenter(navigator, crashReporter);
  }

  @Override
  public WelcomePresenter get() {
    return newInstance(navigatorProvider.get(), crashReporterProvider.get());
  }
}
