/*
 * Records every PlanView call through TimerViewState's command method, passing a tag equal to the
 * method name, a Moxy strategy class and a lambda that repeats the call on one view.
 * PlanViewStateProvider returns a new PlanViewState each time it is asked.
 */
package app.plan

import app.base.TimerViewState
import app.model.PlayerInfoModel
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleTagStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.dravera.dailypower.presentation.model.PlanModel

class PlanViewState : TimerViewState<PlanView>(), PlanView {

    override fun setTitle(text: String) =
        command("setTitle", AddToEndSingleTagStrategy::class.java) { it.setTitle(text) }

    override fun setButtonEnabled(enabled: Boolean) =
        command("setButtonEnabled", AddToEndSingleTagStrategy::class.java) { it.setButtonEnabled(enabled) }

    override fun showPlan(planModel: PlanModel) =
        command("showPlan", AddToEndSingleTagStrategy::class.java) { it.showPlan(planModel) }

    /**
     * Unlike the other three calls, this one uses OneExecutionStateStrategy, so a player update is
     * delivered once instead of being kept, newest per tag, for views that attach later.
     */
    override fun onPlayerInfoChanged(playerInfoModel: PlayerInfoModel) =
        command("onPlayerInfoChanged", OneExecutionStateStrategy::class.java) { it.onPlayerInfoChanged(playerInfoModel) }
}

/** PlanPresenter's view state for MoxyReflector. */
class PlanViewStateProvider : ViewStateProvider() {
    override fun getViewState(): MvpViewState<*> = PlanViewState()
}
