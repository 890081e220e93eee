/*
 * RxJava Consumer that casts each received item to Throwable and hands it to the captured
 * SubscriptionPresenter's onError. An item that is not a Throwable throws ClassCastException.
 */
package app.subscription;

import io.reactivex.functions.Consumer;

public final class PresenterErrorConsumer implements Consumer {

    public final SubscriptionPresenter presenter;

    public PresenterErrorConsumer(SubscriptionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object object) {
        presenter.onError((Throwable) object);
    }
}
