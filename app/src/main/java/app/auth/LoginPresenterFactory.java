package app.auth;

import app.analytics.AnalyticsSender;
import app.crash.CrashReporter;
import app.di3.AuthUseCase;
import app.dialog.DialogView;
import app.navigation.Navigator;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each field holds whatever the constructor assigns it, regardless of its name. Use the
 * assignments below as the actual mapping.
 */
public final class LoginPresenterFactory implements Factory<LoginPresenter> {
    private final Provider<AuthUseCase> courseProvider;
    private final Provider<AnalyticsSender> reasonProvider;
    private final Provider<CrashReporter> analyticsProvider;
    private final Provider<Navigator> interactorProvider;
    private final Provider<DialogView> routerProvider;

    public LoginPresenterFactory(
            Provider<Navigator> navigatorProvider,
            Provider<AnalyticsSender> analyticsSenderProvider,
            Provider<CrashReporter> crashReporterProvider,
            Provider<AuthUseCase> authUseCaseProvider,
            Provider<DialogView> dialogViewProvider
    ) {
        // Mapping: interactorProvider holds Navigator, reasonProvider holds AnalyticsSender,
        // analyticsProvider holds CrashReporter, courseProvider holds AuthUseCase, routerProvider
        // holds DialogView.
        this.interactorProvider = navigatorProvider;
        this.reasonProvider = analyticsSenderProvider;
        this.analyticsProvider = crashReporterProvider;
        this.courseProvider = authUseCaseProvider;
        this.routerProvider = dialogViewProvider;
    }

    public LoginPresenter get() {
        // Arguments must follow the newInstance order: navigator, analytics sender, crash
        // reporter, auth use case, dialog view. Every call creates a new presenter.
        return newInstance(interactorProvider.get(), reasonProvider.get(), analyticsProvider.get(), courseProvider.get(), routerProvider.get());
    }

    public static LoginPresenterFactory create(
            Provider<Navigator> navigatorProvider,
            Provider<AnalyticsSender> analyticsSenderProvider,
            Provider<CrashReporter> crashReporterProvider,
            Provider<AuthUseCase> authUseCaseProvider,
            Provider<DialogView> dialogViewProvider) {
        return new LoginPresenterFactory(navigatorProvider, analyticsSenderProvider, crashReporterProvider, authUseCaseProvider, dialogViewProvider);
    }

    public static LoginPresenter newInstance(Navigator router, AnalyticsSender analyticsManager, CrashReporter crashReporter,
                                             AuthUseCase authInteractor, DialogView dialogManager) {
        // Same order as the presenter constructor. Reordering parameters of the same kind of
        // position here silently swaps dependencies only if types match; otherwise compilation
        // fails.
        return new LoginPresenter(router, analyticsManager, crashReporter, authInteractor, dialogManager);
    }
}
