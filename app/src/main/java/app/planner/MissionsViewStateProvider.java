/*
 * Links MissionsViewState to Moxy's ViewStateProvider hook, returning it under the wildcard
 * MvpViewState type, not as MissionsViewState.
 */
package app.planner;

import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class MissionsViewStateProvider extends ViewStateProvider {

    /**
     * Returns a new view state on every call. None is cached.
     */
    @Override
    public MvpViewState<?> getViewState() {
        return new MissionsViewState();
    }
}
