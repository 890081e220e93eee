/*
 * Adapts an RxJava error callback to the login presenter: each received object is cast to
 * Throwable and passed to onError.
 */
package app.auth;

import io.reactivex.functions.Consumer;

public final class LoginErrorConsumer implements Consumer {
    public final LoginPresenter presenter;

    public LoginErrorConsumer(LoginPresenter loginPresenter) {
        this.presenter = loginPresenter;
    }

    public final void accept(Object obj) {
        this.presenter.onError((Throwable) obj);
    }
}
