// Stands in for com.arellomobile.mvp.ViewStateProvider under its readable build-time alias mvp.ViewStateSource (createViewState = getViewState).
package mvp;

import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public abstract class ViewStateSource extends ViewStateProvider {

    public abstract MvpViewState<?> createViewState();

    @Override
    public MvpViewState getViewState() {
        return createViewState();
    }
}
