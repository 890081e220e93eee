package app.register;

import app.view.WorkoutTimerView;

/**
 * The registration form: field errors, the proceed button and the keyboard, on top of the base
 * view.
 */
public interface RegisterView extends WorkoutTimerView {
    void hideKeyboard();

    void showPasswordLengthError();

    void showEmailEmptyError();

    void showPasswordEmptyError();

    void clearEmailError();

    void showPasswordError();

    void disableProceedButton();

    void showEmailError();

    void clearPassError();

    void enableProceedButton();
}
