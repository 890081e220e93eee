/*
 * Click listener that passes each clicked View, together with the SubscriptionFragment stored in
 * its presenter field, to the static SubscriptionFragment.onPrivacyPolicyClick.
 */
package app.subscription;

import android.view.View;

public final class QuaternaryClickListener implements View.OnClickListener {

    public final SubscriptionFragment presenter;

    public QuaternaryClickListener(SubscriptionFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View view) {
        SubscriptionFragment.onPrivacyPolicyClick(presenter, view);
    }
}
