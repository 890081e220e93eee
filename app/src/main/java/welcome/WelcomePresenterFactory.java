package welcome;

import app.crash.CrashReporter;
import app.navigation.Navigator;

/**
 * Builds WelcomePresenter. Every get() asks both providers again and creates a new presenter.
 */
public final class WelcomePresenterFactory implements gb.b_2<WelcomePresenter> {
  private final hc.a_2<Navigator> navigatorProvider;
  private final hc.a_2<CrashReporter> crashReporterProvider;

  public WelcomePresenterFactory(hc.a_2<Navigator> navigatorProvider, hc.a_2<CrashReporter> crashReporterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.crashReporterProvider = crashReporterProvider;
  }

  public static WelcomePresenterFactory create(hc.a_2<Navigator> navigatorProvider, hc.a_2<CrashReporter> crashReporterProvider) {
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
