/*
 * Implemented by the meal screen and by MealViewState, which records these two calls along with
 * the base progress and error calls.
 */
package meal

import app.model.MealDetailModel
import app.model.PlayerInfoModel
import app.view.ProgressErrorView

/**
 * A meal's dishes in a pager, and the inline player's state coming back from full screen.
 */
interface MealView : ProgressErrorView {

    fun showMealList(meal: MealDetailModel)

    fun updatePlayerInfo(playerInfoModel: PlayerInfoModel)
}
