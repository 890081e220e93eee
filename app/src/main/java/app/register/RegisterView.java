/*
 * RegisterViewState implements every call here as a replayable command. The proceed button has
 * separate enable and disable calls, and each field has its own clear call.
 */
package app.register;

import app.view.ProgressErrorView;

/**
 * The registration form: field errors, the proceed button and the keyboard, on top of the base
 * view.
 */
public interface RegisterView extends ProgressErrorView {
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
