package plan;

import app.crash.CrashReporter;
import app.di3.AuthUseCase;
import app.dialog.DialogView;
import app.navigation.Navigator;
import app.plan.PlanPresenter;

public final class PresenterFactory implements gb.b_2<PlanPresenter> {
    private final hc.a_2<Navigator> navigatorProvider;
    private final hc.a_2<CrashReporter> crashReporterProvider;
    private final hc.a_2<AuthUseCase> authUseCaseProvider;
    private final hc.a_2<DialogView> dialogViewProvider;

    public PresenterFactory(hc.a_2<Navigator> navigatorProvider,
            hc.a_2<CrashReporter> crashReporterProvider,
            hc.a_2<AuthUseCase> authUseCaseProvider,
            hc.a_2<DialogView> dialogViewProvider) {
        this.navigatorProvider = navigatorProvider;
        this.crashReporterProvider = crashReporterProvider;
        this.authUseCaseProvider = authUseCaseProvider;
        this.dialogViewProvider = dialogViewProvider;
    }

    public static PresenterFactory create(hc.a_2<Navigator> navigatorProvider,
            hc.a_2<CrashReporter> crashReporterProvider,
            hc.a_2<AuthUseCase> authUseCaseProvider,
            hc.a_2<DialogView> dialogViewProvider) {
        return new PresenterFactory(navigatorProvider, crashReporterProvider, authUseCaseProvider, dialogViewProvider);
    }

    public static PlanPresenter newInstance(Navigator navigator,
            CrashReporter crashReporter,
            AuthUseCase authUseCase,
            DialogView dialogView) {
        return new PlanPresenter(navigator, crashReporter, authUseCase, dialogView);
    }

    @Override
    public PlanPresenter get() {
        return newInstance(navigatorProvider.get(), crashReporterProvider.get(), authUseCaseProvider.get(), dialogViewProvider.get());
    }
}
