/*
 * Dagger factory for PlannerPresenter. It stores one provider per constructor argument, and on
 * each get() it asks every provider for a value and builds a new presenter from the results.
 * create() is the same as calling the constructor, and newInstance() builds a presenter from
 * values the caller already has.
 */
package planner;

import app.crash.CrashReporter;
import app.di3.AuthUseCase;
import app.di3.PlannerUseCase;
import app.dialog.DialogView;
import app.navigation.Navigator;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PlannerPresenterFactory implements Factory<PlannerPresenter> {
    private final Provider<Navigator> navigatorProvider;
    private final Provider<PlannerUseCase> plannerUseCaseProvider;
    private final Provider<AuthUseCase> authUseCaseProvider;
    private final Provider<DialogView> dialogViewProvider;
    private final Provider<CrashReporter> crashReporterProvider;

    /**
     * The providers are only stored here; none is called until get() runs.
     */
    public PlannerPresenterFactory(Provider<Navigator> navigatorProvider,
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

    public static PlannerPresenterFactory create(Provider<Navigator> navigatorProvider,
                                                 Provider<PlannerUseCase> plannerUseCaseProvider,
                                                 Provider<AuthUseCase> authUseCaseProvider,
                                                 Provider<DialogView> dialogViewProvider,
                                                 Provider<CrashReporter> crashReporterProvider) {
        return new PlannerPresenterFactory(navigatorProvider, plannerUseCaseProvider, authUseCaseProvider, dialogViewProvider, crashReporterProvider);
    }

    /**
     * Arguments are passed in PlannerPresenter's constructor order; the auth use case, dialog view
     * and crash reporter go on to BaseErrorPresenter.
     */
    public static PlannerPresenter newInstance(Navigator navigator, PlannerUseCase plannerUseCase,
                                               AuthUseCase authUseCase, DialogView dialogView,
                                               CrashReporter crashReporter) {
        return new PlannerPresenter(navigator, plannerUseCase, authUseCase, dialogView, crashReporter);
    }

    @Override
    public PlannerPresenter get() {
        // Providers are called in argument order, once each per get(), so this factory never
        // shares a presenter between callers.
        return newInstance(navigatorProvider.get(), plannerUseCaseProvider.get(), authUseCaseProvider.get(), dialogViewProvider.get(), crashReporterProvider.get());
    }
}
