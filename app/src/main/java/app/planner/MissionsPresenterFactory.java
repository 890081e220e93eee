/*
 * Supplies MissionPlannerPresenter instances through Dagger's Factory contract. The constructor,
 * or create, stores five Providers, and each get call pulls one value from every provider and
 * hands them to newInstance, which calls the presenter constructor directly. newInstance can also
 * be called on its own with dependencies already resolved, which skips the providers. Between
 * calls, no state is kept beyond the five final provider references.
 */
package app.planner;

import app.crash.CrashReporter;
import app.di3.AuthUseCase;
import app.di3.PlannerUseCase;
import app.dialog.DialogView;
import app.navigation.Navigator;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds MissionPlannerPresenter from five providers.
 */
public final class MissionsPresenterFactory implements Factory<MissionPlannerPresenter> {
    /**
     * Providers are stored instead of their values, so nothing is resolved until get runs. A null
     * provider fails with a NullPointerException only at that point.
     */
    private final Provider<Navigator> navigatorProvider;
    private final Provider<PlannerUseCase> plannerUseCaseProvider;
    private final Provider<AuthUseCase> authUseCaseProvider;
    private final Provider<DialogView> dialogViewProvider;
    private final Provider<CrashReporter> crashReporterProvider;

    public MissionsPresenterFactory(Provider<Navigator> navigatorProvider,
                                    Provider<PlannerUseCase> plannerUseCaseProvider,
                                    Provider<AuthUseCase> authUseCaseProvider,
                                    Provider<DialogView> dialogViewProvider,
                                    Provider<CrashReporter> crashReporterProvider) {
        this.navigatorProvider = navigatorProvider;
        this.plannerUseCaseProvider = plannerUseCaseProvider;
        this.authUseCaseProvider = authUseCaseProvider;
        this.dialogViewProvider = dialogViewProvider;
        this.crashReporterProvider = crashReporterProvider;
    }

    /**
     * create only forwards to the constructor, so both paths give the same factory with no extra
     * checks or caching.
     */
    public static MissionsPresenterFactory create(Provider<Navigator> navigatorProvider,
                                                  Provider<PlannerUseCase> plannerUseCaseProvider,
                                                  Provider<AuthUseCase> authUseCaseProvider,
                                                  Provider<DialogView> dialogViewProvider,
                                                  Provider<CrashReporter> crashReporterProvider) {
        return new MissionsPresenterFactory(navigatorProvider, plannerUseCaseProvider, authUseCaseProvider, dialogViewProvider, crashReporterProvider);
    }

    /**
     * The argument order must match the MissionPlannerPresenter constructor: navigator, planner
     * use case, auth use case, dialog view, crash reporter.
     */
    public static MissionPlannerPresenter newInstance(Navigator navigator,
                                                      PlannerUseCase plannerUseCase,
                                                      AuthUseCase authUseCase,
                                                      DialogView dialogView,
                                                      CrashReporter crashReporter) {
        return new MissionPlannerPresenter(navigator, plannerUseCase, authUseCase, dialogView, crashReporter);
    }

    /**
     * Calls get on every provider each time, and newInstance always uses new, so every call
     * returns a separate presenter.
     */
    @Override
    public MissionPlannerPresenter get() {
        // Java evaluates the arguments left to right, so the navigator is resolved first and the
        // crash reporter last. An exception from any provider stops the call before a presenter is
        // built.
        return newInstance(navigatorProvider.get(), plannerUseCaseProvider.get(), authUseCaseProvider.get(), dialogViewProvider.get(), crashReporterProvider.get());
    }
}
