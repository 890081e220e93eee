/*
 * RxJava Consumer that casts each emitted item to SubscriptionOffers and passes it, with the
 * captured presenter, to the static SubscriptionPresenter.productsLoadedBridge; any other type
 * throws ClassCastException.
 */
package app.subscription;

import app.model.SubscriptionOffers;

import io.reactivex.functions.Consumer;

public final class PresenterResultConsumer implements Consumer {

    public final SubscriptionPresenter presenter;

    public PresenterResultConsumer(SubscriptionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object object) {
        SubscriptionPresenter.productsLoadedBridge(presenter, (SubscriptionOffers) object);
    }
}
