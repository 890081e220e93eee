/*
 * Returns a new SubscriptionViewState on every getViewState call, so no command queue is shared
 * between callers.
 */
package app.subscription;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class SubscriptionViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new SubscriptionViewState();
    }

}
