package exerciseset;

import app.crash.CrashReporter;
import app.exerciseset.ExerciseSetPresenter;
import app.navigation.Navigator;
import app.timer.RestTimer;

public final class PresenterFactory implements gb.b_2<ExerciseSetPresenter> {
    private final hc.a_2<Navigator> navigatorProvider;
    private final hc.a_2<RestTimer> restTimerProvider;
    private final hc.a_2<CrashReporter> crashReporterProvider;

    public PresenterFactory(hc.a_2<Navigator> navigatorProvider, hc.a_2<RestTimer> restTimerProvider,
                            hc.a_2<CrashReporter> crashReporterProvider) {
        this.navigatorProvider = navigatorProvider;
        this.restTimerProvider = restTimerProvider;
        this.crashReporterProvider = crashReporterProvider;
    }

    public static PresenterFactory create(hc.a_2<Navigator> navigatorProvider, hc.a_2<RestTimer> restTimerProvider,
                                          hc.a_2<CrashReporter> crashReporterProvider) {
        return new PresenterFactory(navigatorProvider, restTimerProvider, crashReporterProvider);
    }

    public static ExerciseSetPresenter newInstance(Navigator navigator, RestTimer restTimer, CrashReporter crashReporter) {
        return new ExerciseSetPresenter(navigator, restTimer, crashReporter);
    }

    @Override
    public ExerciseSetPresenter get() {
        return newInstance(navigatorProvider.get(), restTimerProvider.get(), crashReporterProvider.get());
    }
}
