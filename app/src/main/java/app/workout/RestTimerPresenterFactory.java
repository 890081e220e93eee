package app.workout;

import app.crash.CrashReporter;

import gb.b_2;

import hc.a_2;

import app.navigation.Navigator;

import app.timer.RestTimer;

public final class RestTimerPresenterFactory implements b_2<RestTimerPresenter> {
    /**
     * Field names do not match their types: widgetSource supplies the Navigator, settingsSource
     * the CrashReporter, clockSource the RestTimer.
     */
    private final a_2<Navigator> widgetSource;
    private final a_2<CrashReporter> settingsSource;
    private final a_2<RestTimer> clockSource;

    public RestTimerPresenterFactory(a_2<Navigator> widgetSource,
                                     a_2<CrashReporter> settingsSource,
                                     a_2<RestTimer> clockSource) {

        this.widgetSource = widgetSource;
        this.settingsSource = settingsSource;
        this.clockSource = clockSource;
    }

    public static RestTimerPresenterFactory create(a_2<Navigator> widgetSource,
                                                   a_2<CrashReporter> settingsSource,
                                                   a_2<RestTimer> clockSource) {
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
