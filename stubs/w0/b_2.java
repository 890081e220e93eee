// Stands in for com.arellomobile.mvp.viewstate.ViewCommand under its build-time name w0.b_2 (a = apply).
package w0;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.StateStrategy;

public abstract class b_2<V extends MvpView> extends ViewCommand<V> {

    protected b_2(String tag, Class<? extends StateStrategy> stateStrategyType) {
        super(tag, stateStrategyType);
    }

    /** apply under its build-time name. */
    public abstract void a(V view);

    @Override
    public void apply(V view) {
        a(view);
    }
}
