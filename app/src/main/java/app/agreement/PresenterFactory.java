package app.agreement;

import app.crash.CrashReporter;
import app.navigation.Navigator;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PresenterFactory implements Factory<AgreementPresenter> {
  /**
   * Despite its name, this field supplies the Navigator; interactorProvider supplies the
   * CrashReporter.
   */
  private final Provider<Navigator> presenterProvider;

  private final Provider<CrashReporter> interactorProvider;

  public PresenterFactory(Provider<Navigator> presenterProvider,
      Provider<CrashReporter> interactorProvider) {
    this.presenterProvider = presenterProvider;
    this.interactorProvider = interactorProvider;
  }

  public static PresenterFactory create(Provider<Navigator> presenterProvider,
      Provider<CrashReporter> interactorProvider) {
    return new PresenterFactory(presenterProvider, interactorProvider);
  }

  public static AgreementPresenter providePresenter(Navigator navigator,
      CrashReporter crashReporter) {
    // Builds a new AgreementPresenter on every call, with the navigator first and the crash
    // reporter second.
    return new AgreementPresenter(navigator, crashReporter);
  }

  @Override
  public AgreementPresenter get() {
    return providePresenter(presenterProvider.get(), interactorProvider.get());
  }
}
