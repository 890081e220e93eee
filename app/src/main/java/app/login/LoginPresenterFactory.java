package app.login;

import app.crash.CrashReporter;
import app.di3.AuthUseCase;
import app.di3.ResetPasswordUseCase;
import app.dialog.DialogView;
import app.navigation.Navigator;

/**
 * A field's type, not its name, tells what it supplies. For example, repositoryProvider yields a
 * Navigator and navigatorProvider a DialogView.
 */
public final class LoginPresenterFactory implements gb.b_2<RestorePresenter> {
    private final hc.a_2<DialogView> navigatorProvider;
    private final hc.a_2<CrashReporter> resourcesProvider;
    private final hc.a_2<Navigator> repositoryProvider;
    private final hc.a_2<AuthUseCase> analyticsProvider;
    private final hc.a_2<ResetPasswordUseCase> sessionProvider;

    public LoginPresenterFactory(hc.a_2<Navigator> repositoryProvider, hc.a_2<ResetPasswordUseCase> sessionProvider, hc.a_2<DialogView> navigatorProvider, hc.a_2<AuthUseCase> analyticsProvider, hc.a_2<CrashReporter> resourcesProvider) {
        this.repositoryProvider = repositoryProvider;
        this.sessionProvider = sessionProvider;
        this.navigatorProvider = navigatorProvider;
        this.analyticsProvider = analyticsProvider;
        this.resourcesProvider = resourcesProvider;
    }

    public static LoginPresenterFactory create(hc.a_2<Navigator> repositoryProvider, hc.a_2<ResetPasswordUseCase> sessionProvider, hc.a_2<DialogView> navigatorProvider, hc.a_2<AuthUseCase> analyticsProvider, hc.a_2<CrashReporter> resourcesProvider) {
        return new LoginPresenterFactory(repositoryProvider, sessionProvider, navigatorProvider, analyticsProvider, resourcesProvider);
    }

    /**
     * Argument order must match RestorePresenter's constructor: Navigator, ResetPasswordUseCase,
     * DialogView, AuthUseCase, CrashReporter.
     */
    public static RestorePresenter newInstance(Navigator navigator, ResetPasswordUseCase resetPasswordUseCase, DialogView dialogView, AuthUseCase authUseCase, CrashReporter crashReporter) {
        return new RestorePresenter(navigator, resetPasswordUseCase, dialogView, authUseCase, crashReporter);
    }

    @Override // hc.a_2
    public RestorePresenter get() {
        // Every call asks each provider again and builds a fresh presenter; nothing is cached
        // here.
        return newInstance(this.repositoryProvider.get(), this.sessionProvider.get(), this.navigatorProvider.get(), this.analyticsProvider.get(), this.resourcesProvider.get());
    }
}
