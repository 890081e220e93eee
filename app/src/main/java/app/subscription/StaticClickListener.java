/*
 * Shared stateless click-listener singleton that passes each clicked View to the static
 * SubscriptionFragment.handleNoOpClick; it holds no fragment reference.
 */
package app.subscription;

import android.view.View;

public final class StaticClickListener implements View.OnClickListener {

    public static final StaticClickListener INSTANCE = new StaticClickListener();

    private StaticClickListener() {
    }

    @Override
    public final void onClick(View view) {
        SubscriptionFragment.handleNoOpClick(view);
    }
}
