/*
 * Presenter for one mission's task list. It holds the task models in tasks and pushes them to
 * PlannerView. Every data change goes to PlannerUseCase first, and tasks is changed and then shown
 * only in the success callback, so a failed request leaves the list as it was. loadTasks must run
 * before the other calls, because every request reads missionId.
 */
package planner

import app.base.BaseErrorPresenter
import app.crash.CrashReporter
import app.di3.AuthUseCase
import app.di3.PlannerUseCase
import app.dialog.DialogView
import app.model.TaskModel
import app.navigation.Navigator
import com.dravera.dailypower.domain.entity.planner.TaskEntity
import com.dravera.dailypower.presentation.model.PlannerItemModel
import com.dravera.next.R

/**
 * The tasks of one mission: list, add, rename, complete and delete them. Leaving hands
 * `is_update_mission_key` back to the missions list so it reloads.
 */
class PlannerPresenter(
    private val router: Navigator,
    private val plannerInteractor: PlannerUseCase,
    authInteractor: AuthUseCase,
    dialogService: DialogView,
    crashlytics: CrashReporter
) : BaseErrorPresenter<PlannerView>(router, authInteractor, dialogService, crashlytics) {

    /**
     * Stays -1 until loadTasks sets the real id.
     */
    private var missionId = -1
    /**
     * Replaced as a whole by map on load, edit and select, and changed in place by add and delete;
     * this same list object is what the view receives.
     */
    private var tasks = mutableListOf<TaskModel>()

    fun loadTasks(missionId: Int) {
        this.missionId = missionId
        loadData()
    }

    override fun loadData() {
        super.loadData()
        // A load failure goes to onError, while the edits below go through askRetryWhenError and
        // handleError.
        plannerInteractor.getTasks(missionId)
            .applyProgressSingle()
            .subscribe({ list ->
                tasks = list.map { TaskModel(it) }.toMutableList()
                viewState.showTasks(tasks)
            }, ::onError)
            .addToDisposables()
    }

    /** The new-task header opens its editor; every row leaves edit mode. */
    fun addTaskClicked() {
        // setAllProvided also writes the reset states back into tasks, so a row left in edit mode
        // is closed.
        viewState.setHeaderEditMode(true)
        viewState.showTasks(setAllProvided())
    }

    fun addTask(title: String) {
        // An empty title only closes the header editor.
        if (title.isEmpty()) {
            viewState.setHeaderEditMode(false)
            return
        }
        // The limit is checked before any request is made: with 100 tasks held, a 101st is refused
        // and the dialog is shown instead.
        if (tasks.size >= TASK_LIMIT) {
            viewState.showMaxTasksExceededDialog()
            return
        }
        plannerInteractor.createTask(missionId, title)
            .applyProgressSingle()
            .askRetryWhenError(R.string.error_update_data)
            .subscribe({ task ->
                tasks.add(TaskModel(task))
                viewState.setHeaderEditMode(false)
                viewState.showTasks(tasks)
                viewState.scrollToPosition(0)
            }, ::handleError)
            .addToDisposables()
    }

    /** The row's body: the task is marked done, or not done again. */
    fun toggleTask(item: TaskModel) {
        // The flipped flag is only sent as a request; tasks keeps the old value until updateTask's
        // success callback replaces the row.
        updateTask(item.data.copy(isCompleted = !item.data.isCompleted))
    }

    /** The row's edit button: that task goes to its edit form, every other row leaves it. */
    fun selectTask(item: TaskModel) {
        tasks = tasks.map {
            val state = if (it.data.id == item.data.id) PlannerItemModel.State.EDIT else PlannerItemModel.State.PROVIDE
            // Rows already in the wanted state keep the same object.
            if (it.state != state) it.copy(state = state) else it
        }.toMutableList()
        viewState.setHeaderEditMode(false)
        viewState.showTasks(tasks)
        // Task index plus one skips the header row. For example, the task at index 2 scrolls to
        // row 3, while an id not in the list gives -1, which is raised to 0 and scrolls to row 1.
        viewState.scrollToPosition(indexOf(item.data.id).coerceAtLeast(0) + 1)
    }

    fun renameTask(title: String, id: Int) {
        val position = indexOf(id)
        // An id no longer in the list is ignored.
        if (position < 0) return
        // An empty title cancels the rename.
        if (title.isEmpty()) {
            // Every row returns to PROVIDE in tasks, though only this position is re-rendered.
            viewState.updateTaskItems(setAllProvided(), position)
            return
        }
        updateTask(tasks[position].data.copy(name = title))
    }

    /** The row's delete button asks first; deleteTaskAt deletes once confirmed. */
    fun confirmDeleteTask(item: TaskModel) {
        val position = indexOf(item.data.id)
        if (position >= 0) viewState.showDeleteConfirmation(position)
    }

    fun deleteTaskAt(position: Int) {
        // position is a task index; if the list has shrunk since the dialog was shown, the call
        // does nothing.
        if (position !in tasks.indices) return
        // The id is read now, so the success callback removes the task by id even if positions
        // shift during the request.
        val taskId = tasks[position].data.id
        plannerInteractor.deleteTask(missionId, taskId)
            .applyProgressSingle()
            .askRetryWhenError(R.string.error_update_data)
            .subscribe({
                tasks.removeAll { it.data.id == taskId }
                viewState.showTasks(tasks)
            }, ::handleError)
            .addToDisposables()
    }

    fun backPressed() {
        router.setResult(R.id.is_update_mission_key, true)
    }

    private fun updateTask(task: TaskEntity) {
        plannerInteractor.updateTask(missionId, task)
            .applyProgressSingle()
            .askRetryWhenError(R.string.error_update_data)
            .subscribe({ updated ->
                val position = indexOf(updated.id)
                // position is taken before the swap. The entity returned by the use case, not the
                // one that was sent, becomes the row, wrapped in a new TaskModel.
                tasks = tasks.map {
                    if (it.data.id == updated.id) TaskModel(updated) else it
                }.toMutableList()
                viewState.updateTaskItems(tasks, position)
            }, ::handleError)
            .addToDisposables()
    }

    private fun indexOf(taskId: Int): Int = tasks.indexOfFirst { it.data.id == taskId }

    private fun setAllProvided(): List<TaskModel> {
        tasks = tasks.map {
            if (it.state != PlannerItemModel.State.PROVIDE) it.copy(state = PlannerItemModel.State.PROVIDE) else it
        }.toMutableList()
        return tasks
    }

    companion object {
        /** The code holds no limit of its own for tasks: a list takes as many as the lists' limit. */
        private const val TASK_LIMIT = 100
    }
}
