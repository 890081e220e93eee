/*
 * Click listener that passes each clicked View, together with the SubscriptionFragment stored in
 * its presenter field, to the static SubscriptionFragment.onUserAgreementClick.
 */
package app.subscription;

import android.view.View;

public final class SecondaryClickListener implements View.OnClickListener {

    public final SubscriptionFragment presenter;

    public SecondaryClickListener(SubscriptionFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View view) {
        SubscriptionFragment.onUserAgreementClick(presenter, view);
    }
}
