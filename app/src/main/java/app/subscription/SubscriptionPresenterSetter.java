/*
 * Writes a presenter straight into SubscriptionFragment's presenter field.
 */
package app.subscription;

public final class SubscriptionPresenterSetter {

    public static void setPresenter(SubscriptionFragment target, SubscriptionPresenter presenter) {
        target.presenter = presenter;
    }
}
