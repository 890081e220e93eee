/*
 * Moxy view state for PlannerView. Each method hands a lambda, a tag and a strategy to
 * TimerViewState's command.
 */
package planner

import app.base.TimerViewState
import app.model.TaskModel
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleTagStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy

class PlannerViewState : TimerViewState<PlannerView>(), PlannerView {

    /**
     * showTasks and updateTaskItems share the showMissions tag, and AddToEndSingleTagStrategy
     * keeps only the latest command per tag, so a reattached view replays just the last list
     * update.
     */
    override fun showTasks(tasks: List<TaskModel>) =
        command("showMissions", AddToEndSingleTagStrategy::class.java) { it.showTasks(tasks) }

    override fun updateTaskItems(tasks: List<TaskModel>, position: Int) =
        command("showMissions", AddToEndSingleTagStrategy::class.java) { it.updateTaskItems(tasks, position) }

    /**
     * SkipStrategy commands are not kept, so a dialog or scroll sent while no view is attached is
     * dropped.
     */
    override fun showDeleteConfirmation(position: Int) =
        command("showDeleteConfirmation", SkipStrategy::class.java) { it.showDeleteConfirmation(position) }

    override fun scrollToPosition(position: Int) =
        command("scrollToPosition", SkipStrategy::class.java) { it.scrollToPosition(position) }

    /**
     * Only the latest header mode is kept under its tag.
     */
    override fun setHeaderEditMode(inEditMode: Boolean) =
        command("setLoadingVisible", AddToEndSingleTagStrategy::class.java) { it.setHeaderEditMode(inEditMode) }

    override fun showMaxTasksExceededDialog() =
        command("showMaxTasksExceededDialog", SkipStrategy::class.java) { it.showMaxTasksExceededDialog() }
}

/** PlannerPresenter's view state for MoxyReflector. */
class PlannerViewStateProvider : ViewStateProvider() {
    override fun getViewState(): MvpViewState<*> = PlannerViewState()
}
