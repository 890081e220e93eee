package app.register;

import app.view.ProgressErrorView;

/**
 * The registration form: field errors, the proceed button and the keyboard, on top of the base
 * view.
 */
public interface LoginView extends ProgressErrorView {
    void hideKeyboard();

    void showPasswordLengthError();

    void showEmailNotEmptyError();

    void showPasswordNotEmptyError();

    void clearEmailError();

    void showPasswordError();

    void hideProceedButton();

    void showEmailError();

    void clearPassError();

    void showProceedButton();
}
