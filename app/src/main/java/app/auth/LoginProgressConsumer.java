package app.auth;

import io.reactivex.functions.Consumer;

public final class LoginProgressConsumer implements Consumer {
    public final LoginPresenter presenter;

    public LoginProgressConsumer(LoginPresenter loginPresenter) {
        this.presenter = loginPresenter;
    }

    public final void accept(Object obj) {
        // Each emitted Boolean goes to navigateAfterLogin. Any other type throws
        // ClassCastException.
        this.presenter.navigateAfterLogin((Boolean) obj);
    }
}
