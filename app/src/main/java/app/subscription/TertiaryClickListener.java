/*
 * Click listener that passes each clicked View, together with the SubscriptionFragment stored in
 * its presenter field, to the static SubscriptionFragment.onBackClick.
 */
package app.subscription;

import android.view.View;

public final class TertiaryClickListener implements View.OnClickListener {

    public final SubscriptionFragment presenter;

    public TertiaryClickListener(SubscriptionFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View view) {
        SubscriptionFragment.onBackClick(presenter, view);
    }
}
