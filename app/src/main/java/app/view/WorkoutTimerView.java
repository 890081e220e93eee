package app.view;

import app.kotlin.y_2;

import tc.a_2;

import u0.f_2;

/**
 * Timer view driven through start, stop, clearData and integer state updates.
 */
public interface WorkoutTimerView extends f_2 {

    void start();

    void stop();

    void clearData();

    void setTimerState(int newTimerState);

    void setCallback(a_2<y_2> callback);

}
