/*
 * Click listener that passes each clicked View, together with the SubscriptionFragment stored in
 * its presenter field, to the static SubscriptionFragment.onRestoreClick.
 */
package app.subscription;

import android.view.View;

public final class PrimaryClickListener implements View.OnClickListener {

    public final SubscriptionFragment presenter;

    public PrimaryClickListener(SubscriptionFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View view) {
        SubscriptionFragment.onRestoreClick(presenter, view);
    }
}
