/*
 * Builds a PlanPresenter from four providers. The constructor and create store them unchanged.
 * get() asks each provider once, in the order navigator, crash reporter, auth use case, dialog
 * view, and passes the results to newInstance, which calls the PlanPresenter constructor in the
 * same order.
 */
package plan;

import app.crash.CrashReporter;
import app.di3.AuthUseCase;
import app.dialog.DialogView;
import app.navigation.Navigator;
import app.plan.PlanPresenter;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PresenterFactory implements Factory<PlanPresenter> {
    /**
     * These fields are final and set only in the constructor. None is null-checked, so a null
     * provider fails only when get() dereferences it.
     */
    private final Provider<Navigator> navigatorProvider;
    private final Provider<CrashReporter> crashReporterProvider;
    private final Provider<AuthUseCase> authUseCaseProvider;
    private final Provider<DialogView> dialogViewProvider;

    public PresenterFactory(Provider<Navigator> navigatorProvider,
            Provider<CrashReporter> crashReporterProvider,
            Provider<AuthUseCase> authUseCaseProvider,
            Provider<DialogView> dialogViewProvider) {
        this.navigatorProvider = navigatorProvider;
        this.crashReporterProvider = crashReporterProvider;
        this.authUseCaseProvider = authUseCaseProvider;
        this.dialogViewProvider = dialogViewProvider;
    }

    public static PresenterFactory create(Provider<Navigator> navigatorProvider,
            Provider<CrashReporter> crashReporterProvider,
            Provider<AuthUseCase> authUseCaseProvider,
            Provider<DialogView> dialogViewProvider) {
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
        // Returns a new presenter on each call; nothing is cached between calls.
        return newInstance(navigatorProvider.get(), crashReporterProvider.get(), authUseCaseProvider.get(), dialogViewProvider.get());
    }
}
