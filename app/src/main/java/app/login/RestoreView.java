/*
 * Defines the view calls that RestoreViewState implements and forwards, so each method added here
 * needs a matching command there.
 */
package app.login;

import app.view.ProgressErrorView;

/**
 * Adds email-error, keyboard and proceed-button calls to the methods inherited from
 * ProgressErrorView.
 */
public interface RestoreView extends ProgressErrorView {
    void clearEmailError();

    void disableProceedButton();

    void enableProceedButton();

    void hideSoftKeyboard();

    void showEmailIsEmptyError();

    void showEmailIsIncorrectError();
}
