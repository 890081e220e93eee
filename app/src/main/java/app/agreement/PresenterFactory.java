/*
 * Supplies AgreementPresenter instances for dependency injection: it holds providers for a
 * navigator and a crash reporter, and each get() pulls one value from each and passes them to the
 * static providePresenter, which constructs the presenter.
 */
package app.agreement;

import app.crash.CrashReporter;
import app.navigation.Navigator;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PresenterFactory implements Factory<AgreementPresenter> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  public PresenterFactory(Provider<Navigator> navigatorProvider,
      Provider<CrashReporter> crashReporterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.crashReporterProvider = crashReporterProvider;
  }

  public static PresenterFactory create(Provider<Navigator> navigatorProvider,
      Provider<CrashReporter> crashReporterProvider) {
    return new PresenterFactory(navigatorProvider, crashReporterProvider);
  }

  public static AgreementPresenter providePresenter(Navigator navigator,
      CrashReporter crashReporter) {
    // Builds a new AgreementPresenter on every call, with the navigator first and the crash
    // reporter second.
    return new AgreementPresenter(navigator, crashReporter);
  }

  @Override
  public AgreementPresenter get() {
    // Providers are queried at get() time, not at construction, so the factory can be built before
    // its dependencies exist.
    return providePresenter(navigatorProvider.get(), crashReporterProvider.get());
  }
}
