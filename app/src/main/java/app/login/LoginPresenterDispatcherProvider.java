package app.login;

import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class LoginPresenterDispatcherProvider extends ViewStateProvider {
    @Override // ViewStateProvider
    public MvpViewState<?> getViewState() {
        // Builds a new view state on every call, so none is shared between calls.
        return new RestoreViewState();
    }
}
