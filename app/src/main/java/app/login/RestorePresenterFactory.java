/*
 * Builds RestorePresenter instances for injection from five dependencies, each held behind a
 * Provider. get() resolves them and passes the values to newInstance, which calls the constructor.
 * The fields are declared in a different order from the constructor parameters, but only the
 * parameter order matters, and create() and newInstance both follow it.
 */
package app.login;

import app.crash.CrashReporter;
import app.di3.AuthUseCase;
import app.di3.ResetPasswordUseCase;
import app.dialog.DialogView;
import app.navigation.Navigator;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RestorePresenterFactory implements Factory<RestorePresenter> {
    /**
     * Providers are stored rather than values, so nothing is resolved until get() runs.
     */
    private final Provider<DialogView> dialogViewProvider;
    private final Provider<CrashReporter> crashReporterProvider;
    private final Provider<Navigator> navigatorProvider;
    private final Provider<AuthUseCase> authUseCaseProvider;
    private final Provider<ResetPasswordUseCase> resetPasswordUseCaseProvider;

    /**
     * Parameters are assigned by name, so the field declaration order above has no effect. Null
     * providers are accepted here and fail only at get().
     */
    public RestorePresenterFactory(Provider<Navigator> navigatorProvider, Provider<ResetPasswordUseCase> resetPasswordUseCaseProvider, Provider<DialogView> dialogViewProvider, Provider<AuthUseCase> authUseCaseProvider, Provider<CrashReporter> crashReporterProvider) {
        this.navigatorProvider = navigatorProvider;
        this.resetPasswordUseCaseProvider = resetPasswordUseCaseProvider;
        this.dialogViewProvider = dialogViewProvider;
        this.authUseCaseProvider = authUseCaseProvider;
        this.crashReporterProvider = crashReporterProvider;
    }

    public static RestorePresenterFactory create(Provider<Navigator> navigatorProvider, Provider<ResetPasswordUseCase> resetPasswordUseCaseProvider, Provider<DialogView> dialogViewProvider, Provider<AuthUseCase> authUseCaseProvider, Provider<CrashReporter> crashReporterProvider) {
        return new RestorePresenterFactory(navigatorProvider, resetPasswordUseCaseProvider, dialogViewProvider, authUseCaseProvider, crashReporterProvider);
    }

    /**
     * Argument order must match RestorePresenter's constructor: Navigator, ResetPasswordUseCase,
     * DialogView, AuthUseCase, CrashReporter.
     */
    public static RestorePresenter newInstance(Navigator navigator, ResetPasswordUseCase resetPasswordUseCase, DialogView dialogView, AuthUseCase authUseCase, CrashReporter crashReporter) {
        return new RestorePresenter(navigator, resetPasswordUseCase, dialogView, authUseCase, crashReporter);
    }

    /**
     * Arguments are evaluated left to right, so the navigator provider is asked first and the
     * crash reporter provider last. If one provider throws, the rest are not asked.
     */
    @Override // Provider
    public RestorePresenter get() {
        // Every call asks each provider again and builds a fresh presenter; nothing is cached
        // here.
        return newInstance(this.navigatorProvider.get(), this.resetPasswordUseCaseProvider.get(), this.dialogViewProvider.get(), this.authUseCaseProvider.get(), this.crashReporterProvider.get());
    }
}
