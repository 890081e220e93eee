// Stands in for com.arellomobile.mvp.ViewStateProvider under its build-time name u0.j_2 (a() = getViewState()).
package u0;

import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public abstract class j_2 extends ViewStateProvider {

    /** The generated provider's view state (getViewState under its build-time name). */
    public abstract MvpViewState<?> a();

    @Override
    public MvpViewState getViewState() {
        return a();
    }
}
