package app.subscription;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class MarketViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // The double cast through the raw type is needed because MvpViewState<Object> does not fit
        // the bound "? extends MvpView".
        return (MvpViewState<? extends MvpView>) (MvpViewState) new MarketViewState();
    }

}
