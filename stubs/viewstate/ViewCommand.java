// Stands in for com.arellomobile.mvp.viewstate.ViewCommand under its readable build-time alias viewstate.ViewCommand.
package viewstate;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.StateStrategy;

public abstract class ViewCommand<V extends MvpView> extends com.arellomobile.mvp.viewstate.ViewCommand<V> {

    protected ViewCommand(String tag, Class<? extends StateStrategy> stateStrategyType) {
        super(tag, stateStrategyType);
    }
}
