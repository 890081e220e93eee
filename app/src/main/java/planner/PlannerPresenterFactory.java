package planner;

import app.crash.CrashReporter;
import app.di3.AuthUseCase;
import app.di3.PlannerUseCase;
import app.dialog.DialogView;
import app.navigation.Navigator;

public final class PlannerPresenterFactory implements gb.b_2<PlannerPresenter> {
    private final hc.a_2<Navigator> navigatorProvider;
    private final hc.a_2<PlannerUseCase> plannerUseCaseProvider;
    private final hc.a_2<AuthUseCase> authUseCaseProvider;
    private final hc.a_2<DialogView> dialogViewProvider;
    private final hc.a_2<CrashReporter> crashReporterProvider;

    public PlannerPresenterFactory(hc.a_2<Navigator> navigatorProvider,
                                   hc.a_2<PlannerUseCase> plannerUseCaseProvider,
                                   hc.a_2<AuthUseCase> authUseCaseProvider,
                                   hc.a_2<DialogView> dialogViewProvider,
                                   hc.a_2<CrashReporter> crashReporterProvider) {
        this.navigatorProvider = navigatorProvider;
        this.plannerUseCaseProvider = plannerUseCaseProvider;
        this.authUseCaseProvider = authUseCaseProvider;
        this.dialogViewProvider = dialogViewProvider;
        this.crashReporterProvider = crashReporterProvider;
    }

    public static PlannerPresenterFactory create(hc.a_2<Navigator> navigatorProvider,
                                                 hc.a_2<PlannerUseCase> plannerUseCaseProvider,
                                                 hc.a_2<AuthUseCase> authUseCaseProvider,
                                                 hc.a_2<DialogView> dialogViewProvider,
                                                 hc.a_2<CrashReporter> crashReporterProvider) {
        return new PlannerPresenterFactory(navigatorProvider, plannerUseCaseProvider, authUseCaseProvider, dialogViewProvider, crashReporterProvider);
    }

    public static PlannerPresenter newInstance(Navigator navigator, PlannerUseCase plannerUseCase,
                                               AuthUseCase authUseCase, DialogView dialogView,
                                               CrashReporter crashReporter) {
        return new PlannerPresenter(navigator, plannerUseCase, authUseCase, dialogView, crashReporter);
    }

    @Override
    public PlannerPresenter get() {
        return newInstance(navigatorProvider.get(), plannerUseCaseProvider.get(), authUseCaseProvider.get(), dialogViewProvider.get(), crashReporterProvider.get());
    }
}
