package app.auth;

import io.reactivex.functions.Consumer;

public final class LoginProgressConsumer implements Consumer {
    public final LoginPresenter presenter;

    public LoginProgressConsumer(LoginPresenter loginPresenter) {
        this.presenter = loginPresenter;
    }

    public final void accept(Object obj) {
        // Each emitted Boolean goes to navigateAfterLoginStatic. Any other type throws
        // ClassCastException.
        LoginPresenter.navigateAfterLoginStatic(this.presenter, (Boolean) obj);
    }
}
