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

import planner.MissionPlannerAdapter
import planner.PlannerPresenter
import planner.PlannerView

class PlannerFragment(

) : BaseFragment<PlannerView>(), PlannerView, MissionPlannerAdapter.MissionActionListener, MessageDialog.Listener {

    @Inject
    lateinit var presenter: PlannerPresenter

    companion object Factory {
        /**
         * Null values are left out of the bundle, so the getters below fall back to their
         * defaults.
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
     * loadMissions as is.
     */
    private fun getMissionId(): Int = arguments?.getInt("mission_id_key", -1) ?: -1

    private fun getTitle(): String = arguments?.getString("title_key", "") ?: ""

    private fun setupRecyclerView() {
        adapter = MissionPlannerAdapter(this@PlannerFragment)
        missionsRv.adapter = adapter
        // With no animator, item updates apply without change animations.
        missionsRv.itemAnimator = null
    }
    lateinit var adapter: MissionPlannerAdapter
    override fun onDialogPositive(tag: String?, args: Bundle?) {
        when(tag) {
            "delete_dialog_tag" -> {
                // The position was stored by showDeleteConfirmation under this key. Missing args
                // pass -1 to deleteMissionAt.
                val position = args?.getInt("delete_dialog_key", -1) ?: -1
                presenter.deleteMissionAt(position)
            }
        }
    }

    override fun onDialogNegative(tag: String?) {
    }

    override fun onNewTaskSubmitted(newTitle: String) {
        presenter.addTask(newTitle)
    }

    override fun onMissionRenamed(newTitle: String, position: Int) {
        presenter.renameMission(newTitle, position)
    }

    override fun onMissionRemoved(item: TaskModel, position: Int) {
        // The presenter gets only the item here, and position is not passed on.
        presenter.removeMission(item)
    }

    override fun onAddMissionClicked() {
        presenter.addMissionClicked()
    }

    override fun onMissionToggled(item: TaskModel, position: Int) {
        presenter.toggleMission(item)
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
     * The adapter is created first because presenter callbacks such as showMissions use the
     * lateinit adapter.
     */
    override fun setupViews() {
        setupRecyclerView()
        toolbar.title = getTitle()
        toolbar.setBackButton { presenter.backPressed() }
        presenter.loadMissions(getMissionId())
    }

    override fun showMissions(missions: List<TaskModel>) {
        adapter.updateItems(missions)
    }

    override fun updateMissionItems(newMissionItems: List<TaskModel>, position: Int) {
        adapter.updateItemsAt(newMissionItems, position)
    }

    override fun showDeleteConfirmation(position: Int) {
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
                // This tag must match the branch in onDialogPositive, or the confirmation is
                // ignored.
                show(it.supportFragmentManager, "delete_dialog_tag")
            }
        }
    }

    /**
     * An offset of 0 aligns the item with the top edge.
     */
    override fun scrollToPosition(position: Int) {
        (missionsRv.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(position, 0)
    }

    /**
     * The loading flag is forwarded as the adapter's edit mode.
     */
    override fun setLoadingVisible(visible: Boolean) {
        adapter.editMode = visible
    }

    override fun showMaxTasksExceededDialog() {
        activity?.let {
            MessageDialog.newInstanceWithMessage(getString(R.string.dialog_maximum_number_tasks_exceeded)).apply {
                show(it.supportFragmentManager, "info_dialog_tag")
            }
        }
    }

    override fun injectDependencies() {
        // Skipped when presenter is already set, so repeated calls keep the existing presenter.
        if (!::presenter.isInitialized) {
            AppComponent2.builder()
                .appModule(AppModule(fragment = this@PlannerFragment))
                .component(appComponent())
                .build()
                .inject(this@PlannerFragment)
        }
    }

    override fun onMissionSelected(item: TaskModel, position: Int) {
        presenter.selectMission(item)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
