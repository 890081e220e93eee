/*
 * Holds five dependency providers and turns them into a DeleteAccountPresenter on request. The
 * constructor and create only store the providers. get() reads each provider and hands the values
 * to newInstance, which calls the presenter constructor in the order navigator, delete-account use
 * case, crash reporter, auth use case, dialog view.
 */
package delete;

import app.crash.CrashReporter;
import app.di3.AuthUseCase;
import app.di3.DeleteAccountUseCase;
import app.dialog.DialogView;
import app.navigation.Navigator;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds DeleteAccountPresenter. Every get() asks each provider again and creates a new presenter.
 */
public final class PresenterFactory implements Factory<DeleteAccountPresenter> {
  /**
   * These fields are set once in the constructor and never reassigned. None is null-checked, so a
   * missing provider surfaces as a NullPointerException in get().
   */
  private final Provider<Navigator> navigatorProvider;
  private final Provider<DeleteAccountUseCase> deleteAccountUseCaseProvider;
  private final Provider<CrashReporter> crashReporterProvider;
  private final Provider<AuthUseCase> authUseCaseProvider;
  private final Provider<DialogView> dialogViewProvider;

  public PresenterFactory(Provider<Navigator> navigatorProvider, Provider<DeleteAccountUseCase> deleteAccountUseCaseProvider, Provider<CrashReporter> crashReporterProvider, Provider<AuthUseCase> authUseCaseProvider, Provider<DialogView> dialogViewProvider) {
    this.navigatorProvider = navigatorProvider;
    this.deleteAccountUseCaseProvider = deleteAccountUseCaseProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.authUseCaseProvider = authUseCaseProvider;
    this.dialogViewProvider = dialogViewProvider;
  }

  /**
   * Static alternative to the constructor with the identical parameter order.
   */
  public static PresenterFactory create(Provider<Navigator> navigatorProvider, Provider<DeleteAccountUseCase> deleteAccountUseCaseProvider, Provider<CrashReporter> crashReporterProvider, Provider<AuthUseCase> authUseCaseProvider, Provider<DialogView> dialogViewProvider) {
    return new PresenterFactory(navigatorProvider, deleteAccountUseCaseProvider, crashReporterProvider, authUseCaseProvider, dialogViewProvider);
  }

  public static DeleteAccountPresenter newInstance(Navigator navigator, DeleteAccountUseCase deleteAccountUseCase, CrashReporter crashReporter, AuthUseCase authUseCase, DialogView dialogView) {
    return new DeleteAccountPresenter(navigator, deleteAccountUseCase, crashReporter, authUseCase, dialogView);
  }

  @Override
  public DeleteAccountPresenter get() {
    // Arguments are evaluated left to right, so the providers are asked in field order. An
    // exception from one stops the rest, and no presenter is returned.
    return newInstance(navigatorProvider.get(), deleteAccountUseCaseProvider.get(), crashReporterProvider.get(), authUseCaseProvider.get(), dialogViewProvider.get());
  }
}
