package app.planner;

import app.crash.CrashReporter;
import app.di3.AuthUseCase;
import app.di3.PlannerUseCase;
import app.dialog.DialogView;
import app.navigation.Navigator;

/**
 * Builds MissionPlannerPresenter from five providers. Each provider feeds the newInstance argument
 * of its own generic type, whatever the field is called.
 */
public final class MissionsPresenterFactory implements gb.b_2<MissionPlannerPresenter> {
    private final hc.a_2<Navigator> missionsInteractorProvider;
    private final hc.a_2<PlannerUseCase> routerProvider;
    private final hc.a_2<AuthUseCase> plannerProvider;
    private final hc.a_2<DialogView> resourcesProvider;
    private final hc.a_2<CrashReporter> analyticsProvider;

    public MissionsPresenterFactory(hc.a_2<Navigator> missionsInteractorProvider,
                                    hc.a_2<PlannerUseCase> routerProvider,
                                    hc.a_2<AuthUseCase> plannerProvider,
                                    hc.a_2<DialogView> resourcesProvider,
                                    hc.a_2<CrashReporter> analyticsProvider) {
        this.missionsInteractorProvider = missionsInteractorProvider;
        this.routerProvider = routerProvider;
        this.plannerProvider = plannerProvider;
        this.resourcesProvider = resourcesProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static MissionsPresenterFactory create(hc.a_2<Navigator> missionsInteractorProvider,
                                                  hc.a_2<PlannerUseCase> routerProvider,
                                                  hc.a_2<AuthUseCase> plannerProvider,
                                                  hc.a_2<DialogView> resourcesProvider,
                                                  hc.a_2<CrashReporter> analyticsProvider) {
        return new MissionsPresenterFactory(missionsInteractorProvider, routerProvider, plannerProvider, resourcesProvider, analyticsProvider);
    }

    /**
     * The argument order must match the MissionPlannerPresenter constructor: navigator, planner
     * use case, auth use case, dialog view, crash reporter.
     */
    public static MissionPlannerPresenter newInstance(Navigator navigator,
                                                      PlannerUseCase router,
                                                      AuthUseCase planner,
                                                      DialogView resources,
                                                      CrashReporter analytics) {
        return new MissionPlannerPresenter(navigator, router, planner, resources, analytics);
    }

    /**
     * Calls get on every provider each time, and newInstance always uses new, so every call
     * returns a separate presenter.
     */
    @Override
    public MissionPlannerPresenter get() {
        return newInstance(missionsInteractorProvider.get(), routerProvider.get(), plannerProvider.get(), resourcesProvider.get(), analyticsProvider.get());
    }
}
