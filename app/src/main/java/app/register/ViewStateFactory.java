package app.register;

import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class ViewStateFactory extends ViewStateProvider {
    @Override
    public MvpViewState<?> getViewState() {
        // Every call returns a new view state; no instance is shared between calls.
        return new RegisterViewState();
    }
}
