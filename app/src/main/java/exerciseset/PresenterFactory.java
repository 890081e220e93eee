/*
 * Builds an ExerciseSetPresenter from three providers: navigator, rest timer and crash reporter.
 * The constructor and create only store the providers. get() reads each provider once per call and
 * passes the values, in that order, to newInstance, which calls the presenter constructor.
 */
package exerciseset;

import app.crash.CrashReporter;
import app.exerciseset.ExerciseSetPresenter;
import app.navigation.Navigator;
import app.timer.RestTimer;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PresenterFactory implements Factory<ExerciseSetPresenter> {
    private final Provider<Navigator> navigatorProvider;
    private final Provider<RestTimer> restTimerProvider;
    private final Provider<CrashReporter> crashReporterProvider;

    public PresenterFactory(Provider<Navigator> navigatorProvider, Provider<RestTimer> restTimerProvider,
                            Provider<CrashReporter> crashReporterProvider) {
        this.navigatorProvider = navigatorProvider;
        this.restTimerProvider = restTimerProvider;
        this.crashReporterProvider = crashReporterProvider;
    }

    public static PresenterFactory create(Provider<Navigator> navigatorProvider, Provider<RestTimer> restTimerProvider,
                                          Provider<CrashReporter> crashReporterProvider) {
        return new PresenterFactory(navigatorProvider, restTimerProvider, crashReporterProvider);
    }

    /**
     * Usable directly when the three instances are already at hand, bypassing the providers.
     */
    public static ExerciseSetPresenter newInstance(Navigator navigator, RestTimer restTimer, CrashReporter crashReporter) {
        return new ExerciseSetPresenter(navigator, restTimer, crashReporter);
    }

    @Override
    public ExerciseSetPresenter get() {
        // Each call constructs a new presenter. The three providers are asked left to right.
        return newInstance(navigatorProvider.get(), restTimerProvider.get(), crashReporterProvider.get());
    }
}
