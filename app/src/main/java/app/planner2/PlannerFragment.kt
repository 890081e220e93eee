/*
 * Shows the task list of one mission and forwards each user action from the adapter and the delete
 * dialog to PlannerPresenter. The PlannerView overrides turn the presenter's results into adapter
 * updates, scrolling and dialogs. newInstance puts the mission id and title into the arguments
 * bundle, and setupViews reads them back after building the adapter, then asks the presenter to
 * load the tasks. Deletion takes a round trip: the clicked item goes to confirmDeleteTask,
 * showDeleteConfirmation stores a position in the dialog's arguments, and onDialogPositive reads
 * it back and passes it to deleteTaskAt.
 */
package app.planner2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import app.di.AppComponent2
import app.di2.AppModule
import app.dialog.MessageDialog
import app.model.TaskModel

import app.base.BaseFragment

import com.dravera.next.R

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_planner.*

import planner.TaskAdapter
import planner.PlannerPresenter
import planner.PlannerView

class PlannerFragment(

) : BaseFragment<PlannerView>(), PlannerView, TaskAdapter.TaskActionListener, MessageDialog.Listener {

    @Inject
    lateinit var presenter: PlannerPresenter

    companion object Factory {
        /**
         * A null id or title is not stored, so the getters below fall back to -1 and an empty
         * string.
         */
        fun newInstance(missionId: Int?, title: String?): PlannerFragment {
            val fragment = PlannerFragment()
            val args = Bundle().apply {
                title?.let { putString("title_key", it) }
                missionId?.let { putInt("mission_id_key", it) }
            }
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Returns -1 when no id was passed or there are no arguments, and that value reaches
     * loadTasks as is.
     */
    private fun getMissionId(): Int = arguments?.getInt("mission_id_key", -1) ?: -1

    private fun getTitle(): String = arguments?.getString("title_key", "") ?: ""

    /**
     * Setting itemAnimator to null turns off RecyclerView's default add, remove and change
     * animations.
     */
    private fun setupRecyclerView() {
        adapter = TaskAdapter(this@PlannerFragment)
        missionsRv.adapter = adapter
        missionsRv.itemAnimator = null
    }
    /**
     * Assigned only in setupRecyclerView, so any adapter access before setupViews throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: TaskAdapter
    override fun onDialogPositive(tag: String?, args: Bundle?) {
        // Only the delete dialog's tag is handled, so a positive click on the info dialog from
        // showMaxTasksExceededDialog does nothing.
        when(tag) {
            "delete_dialog_tag" -> {
                // The position was stored by showDeleteConfirmation under this key. Missing args
                // pass -1 to deleteTaskAt.
                val position = args?.getInt("delete_dialog_key", -1) ?: -1
                presenter.deleteTaskAt(position)
            }
        }
    }

    override fun onDialogNegative(tag: String?) {
    }

    override fun onNewTaskSubmitted(newTitle: String) {
        presenter.addTask(newTitle)
    }

    override fun onTaskRenamed(newTitle: String, id: Int) {
        presenter.renameTask(newTitle, id)
    }

    /**
     * The adapter position is dropped and only the item reaches the presenter. The position used
     * for deletion is the one later passed to showDeleteConfirmation.
     */
    override fun onTaskDeleteClicked(item: TaskModel, position: Int) {
        presenter.confirmDeleteTask(item)
    }

    override fun onAddTaskClicked() {
        presenter.addTaskClicked()
    }

    override fun onTaskToggled(item: TaskModel, position: Int) {
        presenter.toggleTask(item)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_planner, container, false)
    }

    /**
     * The adapter is created first because presenter callbacks such as showTasks use the
     * lateinit adapter.
     */
    override fun setupViews() {
        setupRecyclerView()
        toolbar.title = getTitle()
        toolbar.setBackButton { presenter.backPressed() }
        presenter.loadTasks(getMissionId())
    }

    override fun showTasks(tasks: List<TaskModel>) {
        adapter.updateItems(tasks)
    }

    override fun updateTaskItems(tasks: List<TaskModel>, position: Int) {
        adapter.updateItemsAt(tasks, position)
    }

    override fun showDeleteConfirmation(position: Int) {
        // With no attached activity, nothing is shown. The key and tag must match the ones read in
        // onDialogPositive, or the confirmed delete is ignored.
        activity?.let {
            val args = Bundle().apply {
                putInt("delete_dialog_key", position)
            }
            MessageDialog.newInstance(
                getString(R.string.dialog_want_to_delete_task),
                getString(R.string.dialog_yes),
                getString(R.string.dialog_no),
                this@PlannerFragment,
                args
            ).apply {
                show(it.supportFragmentManager, "delete_dialog_tag")
            }
        }
    }

    /**
     * The safe cast skips scrolling when the list has no LinearLayoutManager, and offset 0 aligns
     * the item with the list's top or start edge.
     */
    override fun scrollToPosition(position: Int) {
        (missionsRv.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(position, 0)
    }

    /**
     * The flag is forwarded as the adapter's edit mode.
     */
    override fun setHeaderEditMode(inEditMode: Boolean) {
        adapter.editMode = inEditMode
    }

    override fun showMaxTasksExceededDialog() {
        activity?.let {
            MessageDialog.newInstanceWithMessage(getString(R.string.dialog_maximum_number_tasks_exceeded)).apply {
                show(it.supportFragmentManager, "info_dialog_tag")
            }
        }
    }

    override fun injectDependencies() {
        // The guard keeps a second call from rebuilding the component and replacing an already
        // injected presenter.
        if (!::presenter.isInitialized) {
            AppComponent2.builder()
                .appModule(AppModule(fragment = this@PlannerFragment))
                .component(appComponent())
                .build()
                .inject(this@PlannerFragment)
        }
    }

    /**
     * As with delete, the position is not passed on.
     */
    override fun onTaskEditClicked(item: TaskModel, position: Int) {
        presenter.selectTask(item)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
