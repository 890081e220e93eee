/*
 * Forwards each error delivered to this RxJava Consumer to the presenter's onError, so a stream's
 * failure reaches the presenter.
 */
package app.login;

import io.reactivex.functions.Consumer;

public final class LoginPresenterErrorConsumer implements Consumer {
    /**
     * Never null-checked; a null presenter makes accept throw NullPointerException.
     */
    public final RestorePresenter presenter;

    public LoginPresenterErrorConsumer(RestorePresenter restorePresenter) {
        this.presenter = restorePresenter;
    }

    @Override // Consumer
    public final void accept(Object obj) {
        // Any non-Throwable argument throws ClassCastException before onError runs.
        this.presenter.onError((Throwable) obj);
    }
}
