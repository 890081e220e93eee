/*
 * Adds the subscription calls to the inherited progress and error calls, and SubscriptionViewState
 * records and forwards each one.
 */
package app.subscription;

import android.net.Uri;

import app.model.SubscriptionProduct;
import app.view.ProgressErrorView;

import java.util.List;

public interface SubscriptionView extends ProgressErrorView {

    public void showSubscriptions(List<SubscriptionProduct> subscriptions);

    public void showCloseButton();

    public void showHowDisableSubscriptionInstruction(Uri uri);
}
