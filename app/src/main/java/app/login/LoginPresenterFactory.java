package app.login;

import app.crash.CrashReporter;
import app.di3.AuthUseCase;
import app.di3.ResetPasswordUseCase;
import app.dialog.DialogView;
import app.navigation.Navigator;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * A field's type, not its name, tells what it supplies. For example, repositoryProvider yields a
 * Navigator and navigatorProvider a DialogView.
 */
public final class LoginPresenterFactory implements Factory<RestorePresenter> {
    private final Provider<DialogView> navigatorProvider;
    private final Provider<CrashReporter> resourcesProvider;
    private final Provider<Navigator> repositoryProvider;
    private final Provider<AuthUseCase> analyticsProvider;
    private final Provider<ResetPasswordUseCase> sessionProvider;

    public LoginPresenterFactory(Provider<Navigator> repositoryProvider, Provider<ResetPasswordUseCase> sessionProvider, Provider<DialogView> navigatorProvider, Provider<AuthUseCase> analyticsProvider, Provider<CrashReporter> resourcesProvider) {
        this.repositoryProvider = repositoryProvider;
        this.sessionProvider = sessionProvider;
        this.navigatorProvider = navigatorProvider;
        this.analyticsProvider = analyticsProvider;
        this.resourcesProvider = resourcesProvider;
    }

    public static LoginPresenterFactory create(Provider<Navigator> repositoryProvider, Provider<ResetPasswordUseCase> sessionProvider, Provider<DialogView> navigatorProvider, Provider<AuthUseCase> analyticsProvider, Provider<CrashReporter> resourcesProvider) {
        return new LoginPresenterFactory(repositoryProvider, sessionProvider, navigatorProvider, analyticsProvider, resourcesProvider);
    }

    /**
     * Argument order must match RestorePresenter's constructor: Navigator, ResetPasswordUseCase,
     * DialogView, AuthUseCase, CrashReporter.
     */
    public static RestorePresenter newInstance(Navigator navigator, ResetPasswordUseCase resetPasswordUseCase, DialogView dialogView, AuthUseCase authUseCase, CrashReporter crashReporter) {
        return new RestorePresenter(navigator, resetPasswordUseCase, dialogView, authUseCase, crashReporter);
    }

    @Override // Provider
    public RestorePresenter get() {
        // Every call asks each provider again and builds a fresh presenter; nothing is cached
        // here.
        return newInstance(this.repositoryProvider.get(), this.sessionProvider.get(), this.navigatorProvider.get(), this.analyticsProvider.get(), this.resourcesProvider.get());
    }
}
