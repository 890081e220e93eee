// Stands in for com.arellomobile.mvp.viewstate.MvpViewState under its readable build-time alias viewstate.BaseViewState (viewCommands = mViewCommands, views = mViews).
package viewstate;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommands;

import java.util.Set;

public abstract class BaseViewState<V extends MvpView> extends MvpViewState<V> {

    /** The same object as {@code mViewCommands}. */
    protected final ViewCommands<V> viewCommands;

    /** The same set as {@code mViews}. */
    protected final Set<V> views;

    protected BaseViewState() {
        super();
        viewCommands = mViewCommands;
        views = mViews;
    }
}
