/*
 * Supplies the login screen's view state: each getViewState call returns a new LoginViewCommands
 * instance.
 */
package app.auth;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class LoginViewProvider extends ViewStateProvider {

    public MvpViewState<? extends MvpView> getViewState() {
        return new LoginViewCommands();
    }
}
