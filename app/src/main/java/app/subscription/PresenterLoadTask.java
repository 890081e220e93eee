/*
 * RxJava Action that, when run, passes the presenter and subscription product captured at
 * construction to the static SubscriptionPresenter.purchaseSuccessBridge. Both are final fields,
 * so every run reports the same product.
 */
package app.subscription;

import app.model.SubscriptionProduct;

import io.reactivex.functions.Action;

public final class PresenterLoadTask implements Action {

    public final SubscriptionPresenter presenter;

    public final SubscriptionProduct subscription;

    public PresenterLoadTask(SubscriptionPresenter presenter, SubscriptionProduct subscription) {
        this.presenter = presenter;
        this.subscription = subscription;
    }

    @Override
    public final void run() {
        SubscriptionPresenter.purchaseSuccessBridge(presenter, subscription);
    }
}
