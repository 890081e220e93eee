package app.workout;

import app.crash.CrashReporter;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.navigation.Navigator;

import app.timer.RestTimer;

public final class RestTimerPresenterFactory implements Factory<RestTimerPresenter> {
    /**
     * Field names do not match their types: widgetSource supplies the Navigator, settingsSource
     * the CrashReporter, clockSource the RestTimer.
     */
    private final Provider<Navigator> widgetSource;
    private final Provider<CrashReporter> settingsSource;
    private final Provider<RestTimer> clockSource;

    public RestTimerPresenterFactory(Provider<Navigator> widgetSource,
                                     Provider<CrashReporter> settingsSource,
                                     Provider<RestTimer> clockSource) {

        this.widgetSource = widgetSource;
        this.settingsSource = settingsSource;
        this.clockSource = clockSource;
    }

    public static RestTimerPresenterFactory create(Provider<Navigator> widgetSource,
                                                   Provider<CrashReporter> settingsSource,
                                                   Provider<RestTimer> clockSource) {
        return new RestTimerPresenterFactory(widgetSource, settingsSource, clockSource);
    }

    public static RestTimerPresenter newInstance(Navigator widgetSource,
                                                 CrashReporter settingsSource,
                                                 RestTimer clockSource) {

        return new RestTimerPresenter(widgetSource, settingsSource, clockSource);
    }

    /**
     * Each call pulls a fresh value from every source and builds a new presenter. The argument
     * order must match the RestTimerPresenter constructor.
     */
    @Override
    public RestTimerPresenter get() {
        return newInstance(widgetSource.get(), settingsSource.get(), clockSource.get());
    }
}
