/*
 * Builds LoginPresenter instances for dependency injection from five providers: navigator,
 * analytics sender, crash reporter, auth use case and dialog view. create() and the constructor
 * only store the providers. Each get() reads one value from every provider and hands them to the
 * static newInstance, which calls the presenter constructor.
 */
package app.auth;

import app.analytics.AnalyticsSender;
import app.crash.CrashReporter;
import app.di3.AuthUseCase;
import app.dialog.DialogView;
import app.navigation.Navigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenterFactory implements Factory<LoginPresenter> {
    /**
     * Fields are declared in a different order from the constructor parameters. For wiring, only
     * the parameter order of the constructor, create() and newInstance matters.
     */
    private final Provider<AuthUseCase> authUseCaseProvider;
    private final Provider<AnalyticsSender> analyticsSenderProvider;
    private final Provider<CrashReporter> crashReporterProvider;
    private final Provider<Navigator> navigatorProvider;
    private final Provider<DialogView> dialogViewProvider;

    public LoginPresenterFactory(
            Provider<Navigator> navigatorProvider,
            Provider<AnalyticsSender> analyticsSenderProvider,
            Provider<CrashReporter> crashReporterProvider,
            Provider<AuthUseCase> authUseCaseProvider,
            Provider<DialogView> dialogViewProvider
    ) {
        // There are no null checks here, so a null provider only fails with NullPointerException
        // when get() is called.
        this.navigatorProvider = navigatorProvider;
        this.analyticsSenderProvider = analyticsSenderProvider;
        this.crashReporterProvider = crashReporterProvider;
        this.authUseCaseProvider = authUseCaseProvider;
        this.dialogViewProvider = dialogViewProvider;
    }

    public LoginPresenter get() {
        // Arguments must follow the newInstance order: navigator, analytics sender, crash
        // reporter, auth use case, dialog view. Every call creates a new presenter.
        return newInstance(navigatorProvider.get(), analyticsSenderProvider.get(), crashReporterProvider.get(), authUseCaseProvider.get(), dialogViewProvider.get());
    }

    /**
     * Takes its parameters in the same order as the constructor and passes them through unchanged,
     * so callers can get a factory without using new.
     */
    public static LoginPresenterFactory create(
            Provider<Navigator> navigatorProvider,
            Provider<AnalyticsSender> analyticsSenderProvider,
            Provider<CrashReporter> crashReporterProvider,
            Provider<AuthUseCase> authUseCaseProvider,
            Provider<DialogView> dialogViewProvider) {
        return new LoginPresenterFactory(navigatorProvider, analyticsSenderProvider, crashReporterProvider, authUseCaseProvider, dialogViewProvider);
    }

    public static LoginPresenter newInstance(Navigator navigator, AnalyticsSender analyticsSender, CrashReporter crashReporter,
                                             AuthUseCase authUseCase, DialogView dialogView) {
        // Same order as the presenter constructor. Reordering parameters of the same kind of
        // position here silently swaps dependencies only if types match; otherwise compilation
        // fails.
        return new LoginPresenter(navigator, analyticsSender, crashReporter, authUseCase, dialogView);
    }
}
