package app.register;

import app.analytics.AnalyticsSender;
import app.crash.CrashReporter;
import app.di3.AuthUseCase;
import app.di3.RegisterUseCase;
import app.dialog.DialogView;
import app.navigation.Navigator;

/**
 * Builds RegisterPresenter from six providers. Argument order must stay navigator, register use
 * case, analytics, auth use case, dialog view, crash reporter, matching the RegisterPresenter
 * constructor.
 */
public final class PresenterFactory implements gb.b_2<RegisterPresenter> {
    private final hc.a_2<Navigator> navigatorProvider;
    private final hc.a_2<RegisterUseCase> registerUseCaseProvider;
    private final hc.a_2<AnalyticsSender> analyticsSenderProvider;
    private final hc.a_2<AuthUseCase> authUseCaseProvider;
    private final hc.a_2<DialogView> dialogViewProvider;
    private final hc.a_2<CrashReporter> crashReporterProvider;

    public PresenterFactory(hc.a_2<Navigator> navigatorProvider,
                            hc.a_2<RegisterUseCase> registerUseCaseProvider,
                            hc.a_2<AnalyticsSender> analyticsSenderProvider,
                            hc.a_2<AuthUseCase> authUseCaseProvider,
                            hc.a_2<DialogView> dialogViewProvider,
                            hc.a_2<CrashReporter> crashReporterProvider) {
        this.navigatorProvider = navigatorProvider;
        this.registerUseCaseProvider = registerUseCaseProvider;
        this.analyticsSenderProvider = analyticsSenderProvider;
        this.authUseCaseProvider = authUseCaseProvider;
        this.dialogViewProvider = dialogViewProvider;
        this.crashReporterProvider = crashReporterProvider;
    }

    /**
     * Parameter names here do not match their types; type and position decide which provider fills
     * which constructor slot.
     */
    public static PresenterFactory create(hc.a_2<Navigator> auth,
                                          hc.a_2<RegisterUseCase> userRepo,
                                          hc.a_2<AnalyticsSender> analytics,
                                          hc.a_2<AuthUseCase> config,
                                          hc.a_2<DialogView> strings,
                                          hc.a_2<CrashReporter> crashReporter) {
        return new PresenterFactory(auth, userRepo, analytics, config, strings, crashReporter);
    }

    /**
     * Lets callers that already hold the six instances build a presenter without going through
     * providers.
     */
    public static RegisterPresenter newPresenter(Navigator navigator,
                                                 RegisterUseCase userRepo,
                                                 AnalyticsSender analytics,
                                                 AuthUseCase authUseCase,
                                                 DialogView strings,
                                                 CrashReporter crashReporter) {
        return new RegisterPresenter(navigator, userRepo, analytics, authUseCase, strings, crashReporter);
    }

    /**
     * Each call asks every provider again and returns a new RegisterPresenter; nothing is cached
     * here.
     */
    @Override
    public RegisterPresenter get() {
        return newPresenter(this.navigatorProvider.get(), this.registerUseCaseProvider.get(),
                this.analyticsSenderProvider.get(), this.authUseCaseProvider.get(),
                this.dialogViewProvider.get(), this.crashReporterProvider.get());
    }
}
