package app.planner;

import app.crash.CrashReporter;
import app.di3.AuthUseCase;
import app.di3.PlannerUseCase;
import app.dialog.DialogView;
import app.navigation.Navigator;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds MissionPlannerPresenter from five providers. Each provider feeds the newInstance argument
 * of its own generic type, whatever the field is called.
 */
public final class MissionsPresenterFactory implements Factory<MissionPlannerPresenter> {
    private final Provider<Navigator> missionsInteractorProvider;
    private final Provider<PlannerUseCase> routerProvider;
    private final Provider<AuthUseCase> plannerProvider;
    private final Provider<DialogView> resourcesProvider;
    private final Provider<CrashReporter> analyticsProvider;

    public MissionsPresenterFactory(Provider<Navigator> missionsInteractorProvider,
                                    Provider<PlannerUseCase> routerProvider,
                                    Provider<AuthUseCase> plannerProvider,
                                    Provider<DialogView> resourcesProvider,
                                    Provider<CrashReporter> analyticsProvider) {
        this.missionsInteractorProvider = missionsInteractorProvider;
        this.routerProvider = routerProvider;
        this.plannerProvider = plannerProvider;
        this.resourcesProvider = resourcesProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static MissionsPresenterFactory create(Provider<Navigator> missionsInteractorProvider,
                                                  Provider<PlannerUseCase> routerProvider,
                                                  Provider<AuthUseCase> plannerProvider,
                                                  Provider<DialogView> resourcesProvider,
                                                  Provider<CrashReporter> analyticsProvider) {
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
