/*
 * Assigns a presenter straight to a RestTimerWidget's presenter field, which must be reachable
 * from this package.
 */
package app.workout;

import com.dravera.dailypower.presentation.screen.workout.calendar.restTimer.RestTimerWidget;

public final class RestTimerPresenterSetter {

    public static void setPresenter(RestTimerWidget instance, RestTimerPresenter presenter) {
        instance.presenter = presenter;
    }
}
