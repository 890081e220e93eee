/*
 * Queues MealView calls for Moxy through TimerViewState's command helper and gives them to
 * MoxyReflector through MealViewStateProvider.
 */
package meal

import app.base.TimerViewState
import app.model.MealDetailModel
import app.model.PlayerInfoModel
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleTagStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

class MealViewState : TimerViewState<MealView>(), MealView {

    /**
     * Tag strategy with a fixed tag: a newer meal list replaces the queued one, so a view that
     * reattaches gets only the latest list.
     */
    override fun showMealList(meal: MealDetailModel) =
        command("showMealList", AddToEndSingleTagStrategy::class.java) { it.showMealList(meal) }

    /**
     * One-execution: a returned player state is applied once, to the current view or the next one,
     * and is not replayed.
     */
    override fun updatePlayerInfo(playerInfoModel: PlayerInfoModel) =
        command("updatePlayerInfo", OneExecutionStateStrategy::class.java) { it.updatePlayerInfo(playerInfoModel) }
}

/** MealPresenter's view state for MoxyReflector. */
class MealViewStateProvider : ViewStateProvider() {
    override fun getViewState(): MvpViewState<*> = MealViewState()
}
