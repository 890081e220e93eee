/*
 * Supplies Moxy's ViewStateProvider hook with a NutritionViewState, returned under the wildcard
 * MvpViewState type rather than its own class.
 */
package app.nutrition;

import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class NutritionViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<?> getViewState() {
        // A new proxy is built on every call; nothing is cached here.
        return new NutritionViewState();
    }
}
