/*
 * Declares the calls a plan screen takes from its presenter; PlanViewState records each one, and
 * ProgressErrorView adds the progress and error calls.
 */
package app.plan

import app.model.PlayerInfoModel
import app.view.ProgressErrorView
import com.dravera.dailypower.presentation.model.PlanModel

/**
 * A plan's details: its title, descriptions and video, and the continue button.
 */
interface PlanView : ProgressErrorView {

    fun setTitle(text: String)

    fun setButtonEnabled(enabled: Boolean)

    fun showPlan(planModel: PlanModel)

    fun onPlayerInfoChanged(playerInfoModel: PlayerInfoModel)
}
