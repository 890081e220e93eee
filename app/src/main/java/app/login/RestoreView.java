package app.login;

import app.view.WorkoutTimerView;

/**
 * Adds email-error, keyboard and proceed-button calls to the methods inherited from
 * WorkoutTimerView.
 */
public interface RestoreView extends WorkoutTimerView {
    void clearEmailError();

    void disableProceedButton();

    void enableProceedButton();

    void hideSoftKeyboard();

    void showEmailIsEmptyError();

    void showEmailIsIncorrectError();
}
