package app.view;

import com.arellomobile.mvp.MvpView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Timer view driven through start, stop, clearData and integer state updates.
 */
public interface WorkoutTimerView extends MvpView {

    void start();

    void stop();

    void clearData();

    void setTimerState(int newTimerState);

    void setCallback(Function0<Unit> callback);

}
