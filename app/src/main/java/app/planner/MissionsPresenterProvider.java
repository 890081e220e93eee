package app.planner;

import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class MissionsPresenterProvider extends ViewStateProvider {

    /**
     * Returns a new dispatcher on every call. None is cached.
     */
    @Override
    public MvpViewState<?> getViewState() {
        return new MissionsViewDispatcher();
    }
}
