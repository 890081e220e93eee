/*
 * Each kind of field error has its own show method, while clearing is per field rather than per
 * kind of error.
 */
package app.auth;

import app.view.ProgressErrorView;

/**
 * The login form: field errors, the proceed button and the keyboard, on top of the base view.
 */
public interface AuthView extends ProgressErrorView {
    void clearEmailError();

    void clearPassError();

    void disableProceedButton();

    void enableProceedButton();

    void hideSoftKeyboard();

    void showEmailIsEmptyError();

    void showEmailIsIncorrectError();

    void showPassIsEmptyError();

    void showPassIsIncorrectError();

    void showPassLengthIsIncorrectError();
}
