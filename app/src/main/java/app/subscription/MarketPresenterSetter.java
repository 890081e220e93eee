/*
 * Static helper that sets MarketFragment's presenter field from outside the binder.
 */
package app.subscription;

public final class MarketPresenterSetter {

    /**
     * This writes the field directly, as the binding's bind does. The target must not be null.
     */
    public static void setPresenter(MarketFragment target, MarketPresenter presenter) {
        target.presenter = presenter;
    }
}
