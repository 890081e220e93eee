package app.login;

public final class LoginPresenterTask implements mb.a_2 {
    public final RestorePresenter presenter;
    public final String email;

    public LoginPresenterTask(RestorePresenter restorePresenter, String str) {
        this.presenter = restorePresenter;
        this.email = str;
    }

    @Override // mb.a_2
    public final void run() {
        // The email captured at construction goes unchanged to the completion handler.
        RestorePresenter.onPasswordResetComplete(this.presenter, this.email);
    }
}
