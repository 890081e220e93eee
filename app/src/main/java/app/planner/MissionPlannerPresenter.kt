/*
 * Runs a mission list screen. It loads missions from PlannerUseCase, keeps them in a local list,
 * and pushes whole-list or single-item updates to MissionsView. Each mission is EDIT or PROVIDE:
 * selecting one marks only it EDIT, while showing all or an empty rename resets every mission to
 * PROVIDE. Create, rename and delete patch the local list after the call succeeds instead of
 * reloading. Returning from a mission's tasks reloads only on a true result.
 */
package app.planner

import app.base.BaseErrorPresenter
import app.crash.CrashReporter
import app.di3.AuthUseCase
import app.di3.PlannerUseCase
import app.dialog.DialogView
import app.model.MissionModel
import app.navigation.Destination
import app.navigation.Navigator
import com.dravera.dailypower.domain.entity.planner.MissionEntity
import com.dravera.dailypower.presentation.model.PlannerItemModel
import com.dravera.next.R

class MissionPlannerPresenter(
    private val router: Navigator,
    private val plannerInteractor: PlannerUseCase,
    authInteractor: AuthUseCase,
    dialogService: DialogView,
    crashlytics: CrashReporter
) : BaseErrorPresenter<MissionsView>(
    router,
    authInteractor,
    dialogService,
    crashlytics
) {

    /**
     * Most updates replace this list with a new one. Only loadData's clear, showNewMission and
     * removeDeletedMission change it in place.
     */
    private var missions = mutableListOf<MissionModel>()

    // Falls back to the first position when the mission is not in the list
    private fun indexOfMission(item: MissionModel): Int {
        val id = item.data.id
        // Matches by data.id, so a copy of a mission with another state is still found.
        return missions.indexOfFirst { id == it.data.id }.coerceAtLeast(0)
    }

    private fun setEditingMission(selectedMission: MissionModel): List<MissionModel> {
        missions = missions
            .map {
                // Compares whole models with ==, unlike indexOfMission, which matches by id.
                val state = if (selectedMission == it) PlannerItemModel.State.EDIT else PlannerItemModel.State.PROVIDE
                // Items whose state already matches are kept as they are, not copied.
                if (it.state != state) it.copy(state = state) else it
            }
            .toMutableList()
        return missions
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadData()
    }

    fun reloadMissions() {
        loadData()
    }

    override fun loadData() {
        super.loadData()
        // The old list is cleared at once, and each result replaces the list in provideMissions,
        // so overlapping loads give no duplicates.
        if (missions.isNotEmpty()) missions.clear()
        viewState.showProgress()
            plannerInteractor.getMissions()
                .applyProgressSingle()
                .flattenAsObservable { it }
                .map { MissionModel(it) }
                .toList()
                .subscribe(::provideMissions, ::onError)
                .addToDisposables()
    }

    fun provideMissions(list: List<MissionModel>) {
        viewState.hideProgress()
        missions = list.toMutableList()
        viewState.changeItems(missions)
        viewState.scrollTo(0)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the listener registered by openMissionTasks, so it does not outlive this
        // presenter.
        router.removeResultListener(R.id.is_update_mission_key)
    }

    fun onRefresh() {
        reloadMissions()
    }

    private fun replaceMission(newMission: MissionModel): List<MissionModel> {
        missions = missions.map { if (it.data.id == newMission.data.id) newMission else it }.toMutableList()
        return missions
    }

    private fun setAllProvided(): List<MissionModel> {
        missions = missions
            .map {
                if (it.state != PlannerItemModel.State.PROVIDE) it.copy(state = PlannerItemModel.State.PROVIDE) else it
            }
            .toMutableList()
        return missions
    }

    fun renameMission(newTitle: String, id: Int) {
        // The position is found before the request and reused when the updated mission arrives.
        val position = missions.indexOfFirst { it.data.id == id }

        if (position < 0) return

        // An empty title sends no request and puts every item back to PROVIDE, while still
        // refreshing the renamed row.
        if (newTitle.isEmpty()) {
            viewState.changeItem(
                setAllProvided(),
                position
            )
            return
        }

        val mission = missions[position].data
        val newMission = mission.copy(name = newTitle)
        viewState.showProgress()
            plannerInteractor.updateMission(newMission)
                .askRetryWhenError(R.string.error_update_data)
                .subscribe(
                    { showUpdatedMission(it, position) },
                    { error -> onError(error) }
                )
                .addToDisposables()
    }

    private fun showUpdatedMission(mission: MissionEntity, position: Int) {
        val missionModel = MissionModel(mission)
        viewState.changeItem(
            replaceMission(missionModel),
            position
        )
        viewState.hideProgress()
    }

    fun addMission(newTitle: String) {
        if (newTitle.isEmpty()) {
            viewState.changeHeaderStateToEdit(false)
            return
        }

        // Checked against the local list: with 100 missions already loaded, a new one is refused
        // with a dialog before any request.
        if (missions.size >= MISSION_LIMIT) {
            viewState.showRestrictionDialog()
            return
        }

        viewState.showProgress()
            plannerInteractor.createMission(newTitle)
                .askRetryWhenError(R.string.error_update_data)
                .subscribe(
                    { showNewMission(it) },
                    ::handleError
                )
                .addToDisposables()
    }

    private fun showNewMission(mission: MissionEntity) {
        val missionModel = MissionModel(mission)
        // Added in place to the current list, which is then passed whole to the view.
        missions.add(missionModel)
        viewState.changeHeaderStateToEdit(false)
        viewState.changeItems(missions)
        viewState.scrollTo(0)
        viewState.hideProgress()
    }

    fun confirmDeleteMission(missionModel: MissionModel) {
        viewState.showConfirmRemoveDialog(missionModel.data.id)
    }

    fun onNoAction() {

    }

    fun deleteMission(missionId: Int) {
        // A negative id is ignored and sends no request.
        if (missionId < 0) return

        viewState.showProgress()
            plannerInteractor.deleteMission(missionId)
                .askRetryWhenError(R.string.error_update_data)
                .subscribe(
                    { removeDeletedMission(missionId) },
                    { onError(it) }
                )
                .addToDisposables()
    }

    fun selectMission(missionModel: MissionModel) {
        viewState.changeItems(setEditingMission(missionModel))
        viewState.changeHeaderStateToEdit(false)
        val index = indexOfMission(missionModel)
        // The scroll target is one more than the list index, so the third mission (index 2)
        // scrolls to position 3.
        viewState.scrollTo(index + 1)
    }

    fun showAllMissions() {
        viewState.changeHeaderStateToEdit(true)
        viewState.changeItems(setAllProvided())
    }

    fun openMissionTasks(mission: MissionModel) {
        val destination = Destination.PlannerTasks(mission.data.id, mission.data.name)
        navigateForResult<Any>(destination, requestCode = R.id.is_update_mission_key) {
            // Comparing true with the Any result means a null or non-Boolean result does not
            // trigger a reload.
            if (true == it) {
                reloadMissions()
            }
        }
    }

    private fun removeDeletedMission(missionId: Int) {
        // Removes every local entry with that id, but only after the delete call succeeds.
        missions.removeAll { it.data.id == missionId }
        viewState.changeItems(missions)
        viewState.hideProgress()
    }

    companion object {
        private const val MISSION_LIMIT = 100
    }
}
