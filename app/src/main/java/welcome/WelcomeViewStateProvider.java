package welcome;

import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class WelcomeViewStateProvider extends ViewStateProvider {

    /**
     * A new view state on every call; none is shared.
     */
    @Override
    public MvpViewState getViewState() {
        return new WelcomeViewState();
    }
}
