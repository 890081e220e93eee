package delete;

import app.crash.CrashReporter;
import app.di3.AuthUseCase;
import app.di3.DeleteAccountUseCase;
import app.dialog.DialogView;
import app.navigation.Navigator;

/**
 * Builds DeleteAccountPresenter. Every get() asks each provider again and creates a new presenter.
 */
public final class PresenterFactory implements gb.b_2<DeleteAccountPresenter> {
  private final hc.a_2<Navigator> navigatorProvider;
  private final hc.a_2<DeleteAccountUseCase> deleteAccountUseCaseProvider;
  private final hc.a_2<CrashReporter> crashReporterProvider;
  private final hc.a_2<AuthUseCase> authUseCaseProvider;
  private final hc.a_2<DialogView> dialogViewProvider;

  public PresenterFactory(hc.a_2<Navigator> navigatorProvider, hc.a_2<DeleteAccountUseCase> deleteAccountUseCaseProvider, hc.a_2<CrashReporter> crashReporterProvider, hc.a_2<AuthUseCase> authUseCaseProvider, hc.a_2<DialogView> dialogViewProvider) {
    this.navigatorProvider = navigatorProvider;
    this.deleteAccountUseCaseProvider = deleteAccountUseCaseProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.authUseCaseProvider = authUseCaseProvider;
    this.dialogViewProvider = dialogViewProvider;
  }

  public static PresenterFactory create(hc.a_2<Navigator> navigatorProvider, hc.a_2<DeleteAccountUseCase> deleteAccountUseCaseProvider, hc.a_2<CrashReporter> crashReporterProvider, hc.a_2<AuthUseCase> authUseCaseProvider, hc.a_2<DialogView> dialogViewProvider) {
    return new PresenterFactory(navigatorProvider, deleteAccountUseCaseProvider, crashReporterProvider, authUseCaseProvider, dialogViewProvider);
  }

  public static DeleteAccountPresenter newInstance(Navigator navigator, DeleteAccountUseCase deleteAccountUseCase, CrashReporter crashReporter, AuthUseCase authUseCase, DialogView dialogView) {
    return new DeleteAccountPresenter(navigator, deleteAccountUseCase, crashReporter, authUseCase, dialogView);
  }

  @Override
  public DeleteAccountPresenter get() {
    return newInstance(navigatorProvider.get(), deleteAccountUseCaseProvider.get(), crashReporterProvider.get(), authUseCaseProvider.get(), dialogViewProvider.get());
  }
}
