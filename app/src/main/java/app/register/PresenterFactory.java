/*
 * Wraps six dependency providers so that a RegisterPresenter can be built on demand. The
 * constructor and create only store the providers. get() pulls one value from each provider and
 * passes them in a fixed positional order to newPresenter, which calls the RegisterPresenter
 * constructor. The class keeps no other state between calls.
 */
package app.register;

import app.analytics.AnalyticsSender;
import app.crash.CrashReporter;
import app.di3.AuthUseCase;
import app.di3.RegisterUseCase;
import app.dialog.DialogView;
import app.navigation.Navigator;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds RegisterPresenter from six providers. Argument order must stay navigator, register use
 * case, analytics, auth use case, dialog view, crash reporter, matching the RegisterPresenter
 * constructor.
 */
public final class PresenterFactory implements Factory<RegisterPresenter> {
    /**
     * These fields are final and set only in the constructor. None is null-checked, so a null
     * provider fails only when get() calls it, with a NullPointerException.
     */
    private final Provider<Navigator> navigatorProvider;
    private final Provider<RegisterUseCase> registerUseCaseProvider;
    private final Provider<AnalyticsSender> analyticsSenderProvider;
    private final Provider<AuthUseCase> authUseCaseProvider;
    private final Provider<DialogView> dialogViewProvider;
    private final Provider<CrashReporter> crashReporterProvider;

    /**
     * Each parameter has its own Provider type, so swapping two arguments at a call site is
     * rejected at compile time rather than wiring the wrong dependency.
     */
    public PresenterFactory(Provider<Navigator> navigatorProvider,
                            Provider<RegisterUseCase> registerUseCaseProvider,
                            Provider<AnalyticsSender> analyticsSenderProvider,
                            Provider<AuthUseCase> authUseCaseProvider,
                            Provider<DialogView> dialogViewProvider,
                            Provider<CrashReporter> crashReporterProvider) {
        this.navigatorProvider = navigatorProvider;
        this.registerUseCaseProvider = registerUseCaseProvider;
        this.analyticsSenderProvider = analyticsSenderProvider;
        this.authUseCaseProvider = authUseCaseProvider;
        this.dialogViewProvider = dialogViewProvider;
        this.crashReporterProvider = crashReporterProvider;
    }

    public static PresenterFactory create(Provider<Navigator> navigatorProvider,
                                          Provider<RegisterUseCase> registerUseCaseProvider,
                                          Provider<AnalyticsSender> analyticsSenderProvider,
                                          Provider<AuthUseCase> authUseCaseProvider,
                                          Provider<DialogView> dialogViewProvider,
                                          Provider<CrashReporter> crashReporterProvider) {
        // Static entry point equivalent to the constructor, taking the same parameters in the same
        // order.
        return new PresenterFactory(navigatorProvider, registerUseCaseProvider, analyticsSenderProvider, authUseCaseProvider, dialogViewProvider, crashReporterProvider);
    }

    /**
     * Lets callers that already hold the six instances build a presenter without going through
     * providers.
     */
    public static RegisterPresenter newPresenter(Navigator navigator,
                                                 RegisterUseCase registerUseCase,
                                                 AnalyticsSender analyticsSender,
                                                 AuthUseCase authUseCase,
                                                 DialogView dialogView,
                                                 CrashReporter crashReporter) {
        // Arguments go straight through with no null checks or defaults, so any null passed here
        // reaches the presenter constructor unchanged.
        return new RegisterPresenter(navigator, registerUseCase, analyticsSender, authUseCase, dialogView, crashReporter);
    }

    /**
     * Each call asks every provider again and returns a new RegisterPresenter; nothing is cached
     * here.
     */
    @Override
    public RegisterPresenter get() {
        // Java evaluates arguments left to right, so the providers are asked from navigator first
        // to crash reporter last. If one throws, the later providers are not called and no
        // presenter is built.
        return newPresenter(this.navigatorProvider.get(), this.registerUseCaseProvider.get(),
                this.analyticsSenderProvider.get(), this.authUseCaseProvider.get(),
                this.dialogViewProvider.get(), this.crashReporterProvider.get());
    }
}
