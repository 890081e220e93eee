/*
 * Hands the MVP library a new HeaderViewState each time getViewState is called.
 */
package app.reason;

import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class HeaderViewStateFactory extends ViewStateProvider {
    @Override
    public MvpViewState<?> getViewState() {
        return new HeaderViewState();
    }
}
