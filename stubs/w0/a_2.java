// Stands in for com.arellomobile.mvp.viewstate.MvpViewState under its build-time name w0.a_2 (c = mViewCommands, f = mViews).
package w0;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.ViewCommands;

import java.util.Set;

public abstract class a_2<V extends MvpView> extends MvpViewState<V> {

    /** The command queue: the same object as {@code mViewCommands}, which Moxy replays. */
    protected final Commands<V> c;

    /** The attached views: the same set as {@code mViews}, which Moxy fills. */
    protected final Set<V> f;

    protected a_2() {
        super();
        c = new Commands<V>();
        mViewCommands = c;
        f = mViews;
    }

    /** Moxy's ViewCommands with the build-time names b = beforeApply and a = afterApply. */
    public static class Commands<V extends MvpView> extends ViewCommands<V> {
        public void b(ViewCommand<V> command) {
            beforeApply(command);
        }

        public void a(ViewCommand<V> command) {
            afterApply(command);
        }
    }
}
