package planner

import app.base.TimerViewState
import app.model.TaskModel
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleTagStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy

class PlannerViewState : TimerViewState<PlannerView>(), PlannerView {

    override fun showMissions(missions: List<TaskModel>) =
        command("showMissions", AddToEndSingleTagStrategy::class.java) { it.showMissions(missions) }

    override fun updateMissionItems(newMissionItems: List<TaskModel>, position: Int) =
        command("showMissions", AddToEndSingleTagStrategy::class.java) { it.updateMissionItems(newMissionItems, position) }

    override fun showDeleteConfirmation(position: Int) =
        command("showDeleteConfirmation", SkipStrategy::class.java) { it.showDeleteConfirmation(position) }

    override fun scrollToPosition(position: Int) =
        command("scrollToPosition", SkipStrategy::class.java) { it.scrollToPosition(position) }

    override fun setLoadingVisible(visible: Boolean) =
        command("setLoadingVisible", AddToEndSingleTagStrategy::class.java) { it.setLoadingVisible(visible) }

    override fun showMaxTasksExceededDialog() =
        command("showMaxTasksExceededDialog", SkipStrategy::class.java) { it.showMaxTasksExceededDialog() }
}

/** PlannerPresenter's view state for MoxyReflector. */
class PlannerViewStateProvider : ViewStateProvider() {
    override fun getViewState(): MvpViewState<*> = PlannerViewState()
}
