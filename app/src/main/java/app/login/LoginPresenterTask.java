/*
 * RxJava Action that captures a RestorePresenter and an email address, and when run passes both to
 * the static RestorePresenter.onPasswordResetComplete.
 */
package app.login;

import io.reactivex.functions.Action;

public final class LoginPresenterTask implements Action {
    public final RestorePresenter presenter;
    public final String email;

    public LoginPresenterTask(RestorePresenter restorePresenter, String str) {
        this.presenter = restorePresenter;
        this.email = str;
    }

    @Override // Action
    public final void run() {
        RestorePresenter.onPasswordResetComplete(this.presenter, this.email);
    }
}
