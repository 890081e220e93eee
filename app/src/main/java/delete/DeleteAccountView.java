/*
 * The presenter changes the form only through these calls, and DeleteAccountViewState implements
 * the same interface so it can queue and replay them.
 */
package delete;

import app.view.ProgressErrorView;

/**
 * The account deletion form: the password field's errors and the confirm button, on top of the
 * base view.
 */
public interface DeleteAccountView extends ProgressErrorView {
    void hideSoftKeyboard();

    void disableConfirmButton();

    void enableConfirmButton();

    void showPassLengthError();

    void showIncorrectPassError();

    void showEmptyPassError();

    void clearPassError();
}
