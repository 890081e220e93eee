/*
 * Commands that PlannerPresenter sends to the task screen. The positions in updateTaskItems and
 * showDeleteConfirmation are task indexes, while scrollToPosition receives an index plus one.
 */
package planner

import app.model.TaskModel
import app.view.ProgressErrorView

/**
 * The tasks of one mission: the list, its rows' edit state, the new-task header and the dialogs.
 */
interface PlannerView : ProgressErrorView {

    fun showTasks(tasks: List<TaskModel>)

    fun updateTaskItems(tasks: List<TaskModel>, position: Int)

    fun showDeleteConfirmation(position: Int)

    fun scrollToPosition(position: Int)

    /** Switches the new-task header into (true) or out of (false) its edit form. */
    fun setHeaderEditMode(inEditMode: Boolean)

    fun showMaxTasksExceededDialog()
}
