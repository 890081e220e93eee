/*
 * Builds RestTimerPresenter instances from three injected sources: get() resolves a navigator, a
 * crash reporter and a rest timer from their providers and passes them to newInstance, which calls
 * the presenter constructor. The providers are fixed at construction and shared by every get()
 * call.
 */
package app.workout;

import app.crash.CrashReporter;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.navigation.Navigator;

import app.timer.RestTimer;

public final class RestTimerPresenterFactory implements Factory<RestTimerPresenter> {
    private final Provider<Navigator> navigatorProvider;
    private final Provider<CrashReporter> crashReporterProvider;
    private final Provider<RestTimer> restTimerProvider;

    public RestTimerPresenterFactory(Provider<Navigator> navigatorProvider,
                                     Provider<CrashReporter> crashReporterProvider,
                                     Provider<RestTimer> restTimerProvider) {

        // No null check happens here, so a null provider fails only when get() first calls it.
        this.navigatorProvider = navigatorProvider;
        this.crashReporterProvider = crashReporterProvider;
        this.restTimerProvider = restTimerProvider;
    }

    /**
     * Equivalent to the constructor; it forwards the three providers in the same order.
     */
    public static RestTimerPresenterFactory create(Provider<Navigator> navigatorProvider,
                                                   Provider<CrashReporter> crashReporterProvider,
                                                   Provider<RestTimer> restTimerProvider) {
        return new RestTimerPresenterFactory(navigatorProvider, crashReporterProvider, restTimerProvider);
    }

    /**
     * Builds a presenter from values already resolved, so callers holding the objects can skip the
     * providers.
     */
    public static RestTimerPresenter newInstance(Navigator navigator,
                                                 CrashReporter crashReporter,
                                                 RestTimer restTimer) {

        return new RestTimerPresenter(navigator, crashReporter, restTimer);
    }

    /**
     * Each call pulls a fresh value from every source and builds a new presenter. The argument
     * order must match the RestTimerPresenter constructor.
     */
    @Override
    public RestTimerPresenter get() {
        return newInstance(navigatorProvider.get(), crashReporterProvider.get(), restTimerProvider.get());
    }
}
