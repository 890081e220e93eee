/*
 * Gives Moxy a new, empty MarketViewState on every call, so no two screens share one.
 */
package app.subscription;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class MarketViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new MarketViewState();
    }

}
