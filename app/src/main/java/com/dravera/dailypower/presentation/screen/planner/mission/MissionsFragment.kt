/*
 * Shows the missions list in a RecyclerView and passes each user action on it (open, edit, delete,
 * rename, add) to MissionPlannerPresenter. The presenter answers through the MissionsView methods,
 * which update the adapter, scroll or open dialogs. The adapter is lateinit and is created in
 * setupViews, so any presenter call that reaches changeItems, changeItem or
 * changeHeaderStateToEdit before then throws. Deleting takes two steps: the confirm dialog carries
 * the mission id in its args, and the positive answer reads it back.
 */
package com.dravera.dailypower.presentation.screen.planner.mission

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import com.dravera.next.R.id as ViewIds
import app.di.AppComponent2
import app.di2.AppModule
import app.dialog.MessageDialog
import app.model.MissionModel
import app.planner.MissionPlannerPresenter
import app.planner.MissionsView
import planner.PlannerAdapter
import com.dravera.dailypower.presentation.activity.main.MainActivity
import com.dravera.next.R
import javax.inject.Inject

class MissionsFragment : BaseFragment<MissionsView>(), MissionsView, PlannerAdapter.Callback, MessageDialog.Listener {

    @Inject
    lateinit var presenter: MissionPlannerPresenter
    lateinit var adapter: PlannerAdapter

    // Views looked up by id, kept until the fragment's view is destroyed
    private val viewCache: MutableMap<Int, View> = mutableMapOf()

    override fun injectDependencies() {
        // Builds the component only while presenter is still unset, so calling injection again
        // does not replace the presenter.
        if (!::presenter.isInitialized) {
            AppComponent2.builder()
                    .appModule(AppModule(this))
                    .component(appComponent())
                    .build()
                    .inject(this)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_planner, container, false)
    }

    override fun setupViews() {
        (requireActivity() as? MainActivity)?.selectMenuItem(R.id.menu_missions)
        setupRecycler()
    }

    private fun setupRecycler() {
        adapter = PlannerAdapter(this)
        // The !! throws if the layout has not been inflated yet or lacks missionsRv.
        findCachedView<RecyclerView>(ViewIds.missionsRv)!!.apply {
            // Keeps the list from scrolling on its own to a child that requests focus
            layoutManager = object : LinearLayoutManager(requireContext()) {
                override fun requestChildRectangleOnScreen(parent: RecyclerView, child: View, rect: Rect, immediate: Boolean): Boolean = false

                override fun requestChildRectangleOnScreen(parent: RecyclerView, child: View, rect: Rect, immediate: Boolean, focusedChildVisible: Boolean): Boolean = false
            }
            adapter = this@MissionsFragment.adapter
            // With no animator, the adapter's list updates take effect without change animations.
            itemAnimator = null
        }
    }

    private fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * Returns a cached view or looks it up in the root view; null results are not cached, so a
     * failed lookup is retried on the next call.
     */
    internal fun <T : View> findCachedView(viewId: Int): T? {
        val cachedView = viewCache[viewId]
                ?: view?.findViewById<View>(viewId)?.also { viewCache[viewId] = it }

        return cachedView as? T?
    }

    /**
     * Cached views belong to the destroyed hierarchy, so the cache is emptied before a recreated
     * view can be looked up.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun scrollTo(position: Int) {
        (findCachedView<RecyclerView>(ViewIds.missionsRv)!!.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(position, 0)
    }

    override fun changeHeaderStateToEdit(inEditMode: Boolean) {
        adapter.setNewItemVisible(inEditMode)
    }

    override fun onDialogPositive(tag: String?, args: Bundle?) {
        // A null tag is ignored, and tags other than the delete tag, such as the info dialog's,
        // fall through to no action.
        tag ?: return
        // If the args or the key are missing, -1 is passed on as the mission id.
        val missionId = args?.getInt(DELETE_DIALOG_KEY, -1) ?: -1
        when (tag) {
            DELETE_DIALOG_TAG -> presenter.deleteMission(missionId)
            else -> Unit
        }
    }

    override fun onDialogNegative(tag: String?) {
        // Runs for every dialog's negative answer, whatever its tag.
        presenter.onNoAction()
    }

    override fun showRestrictionDialog() {
        // If no fragment manager is available, no dialog is shown.
        val fragmentManager = fragmentManager ?: return

        MessageDialog.newInstanceWithMessage(getString(R.string.dialog_maximum_number_lists_exceeded))
                .show(fragmentManager, INFO_DIALOG_TAG)
    }

    override fun showConfirmRemoveDialog(missionId: Int) {
        val fragmentManager = fragmentManager ?: return
        val dialogArgs = Bundle().apply {
            // Read back under the same key in onDialogPositive as the mission id to delete.
            putInt(MissionsFragment.DELETE_DIALOG_KEY, missionId)
        }

        // The DELETE_DIALOG_TAG used here must match the branch in onDialogPositive, or the
        // confirmation is ignored.
        MessageDialog.newInstance(
                message = getString(R.string.dialog_want_to_delete_target),
                positiveButtonFormat = getString(R.string.dialog_yes),
                negativeButtonFormat = getString(R.string.dialog_no),
                targetFragment = this,
                args = dialogArgs
        ).show(fragmentManager, DELETE_DIALOG_TAG)
    }

    override fun onItemClicked(item: MissionModel, position: Int) {
        presenter.openMissionTasks(item)
    }

    override fun onItemEditClicked(item: MissionModel, position: Int) {
        presenter.selectMission(item)
    }

    override fun onItemDeleteClicked(item: MissionModel, position: Int) {
        presenter.confirmDeleteMission(item)
    }

    override fun onItemTitleChanged(newTitle: String, id: Int) {
        presenter.renameMission(newTitle, id)
    }

    override fun onAddListClicked() {
        presenter.showAllMissions()
    }

    override fun onNewListCreated(newTitle: String) {
        presenter.addMission(newTitle)
    }

    override fun changeItems(missions: List<MissionModel>) {
        // Replaces the whole list; changeItem below also passes the position that changed.
        adapter.setMissions(missions)
    }

    override fun changeItem(newMissionItems: List<MissionModel>, position: Int) {
        adapter.setItems(newMissionItems, position)
    }

    /**
     * The tags and the key link the dialogs shown here to the handling in onDialogPositive.
     */
    companion object {
        private const val DELETE_DIALOG_TAG = "delete_dialog_tag"
        private const val INFO_DIALOG_TAG = "info_dialog_tag"
        private const val DELETE_DIALOG_KEY = "delete_dialog_key"

        fun newInstance() = MissionsFragment()
    }
}
