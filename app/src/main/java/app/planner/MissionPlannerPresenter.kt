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
import com.dravera.dailypower.presentation.model.EditableModel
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

    private var missions = mutableListOf<MissionModel>()

    // Falls back to the first position when the mission is not in the list
    private fun indexOfMission(item: MissionModel): Int {
        val id = item.data.id
        return missions.indexOfFirst { id == it.data.id }.coerceAtLeast(0)
    }

    /**
     * Exactly the mission equal to selectedMission goes to EDIT and all others to PROVIDE. Items
     * already in the right state are reused, not copied.
     */
    private fun setEditingMission(selectedMission: MissionModel): List<MissionModel> {
        missions = missions
            .map {
                val state = if (selectedMission == it) EditableModel.State.EDIT else EditableModel.State.PROVIDE
                if (it.state != state) it.copy(state = state) else it
            }
            .toMutableList()
        return missions
    }

    fun reloadMissions() {
        loadData()
    }

    override fun loadData() {
        super.loadData()
        // Results are appended in provideMissions, so the old list is cleared first to avoid
        // duplicates.
        if (missions.isNotEmpty()) missions.clear()
        view.showProgress()
        addToDisposables(
            plannerInteractor.getMissions()
                .withProgress()
                .flattenAsObservable { it }
                .map { MissionModel(it) }
                .toList()
                .subscribe(::provideMissions, ::onError)
        )
    }

    private fun provideMissions(list: List<MissionModel>) {
        view.hideProgress()
        missions.addAll(list)
        view.changeItems(missions)
        view.scrollTo(0)
    }

    override fun onCleared() {
        super.onCleared()
        // Drops the listener registered by requestMissionUpdate, so it does not outlive this
        // presenter.
        router.removeResultListener(R.id.is_update_mission_key)
    }

    override fun onRefresh() {
        super.onRefresh()
        reloadMissions()
    }

    private fun replaceMission(newMission: MissionModel): List<MissionModel> {
        // Matches by id. If no mission has that id, the list content stays the same.
        missions = missions.map { if (it.data.id == newMission.data.id) newMission else it }.toMutableList()
        return missions
    }

    private fun setAllProvided(): List<MissionModel> {
        missions = missions
            .map {
                if (it.state != EditableModel.State.PROVIDE) it.copy(state = EditableModel.State.PROVIDE) else it
            }
            .toMutableList()
        return missions
    }

    fun renameMission(newTitle: String, id: Int) {
        val position = missions.indexOfFirst { it.data.id == id }

        // An id not in the list is ignored without any request.
        if (position < 0) return

        // An empty title cancels the rename. Every row leaves edit mode and no update is sent.
        if (newTitle.isEmpty()) {
            view.changeItem(
                setAllProvided(),
                position
            )
            return
        }

        val mission = missions[position].data
        val newMission = mission.copy(name = newTitle)
        view.showProgress()
        addToDisposables(
            plannerInteractor.updateMission(newMission)
                .askRetrySingle(R.string.error_update_data)
                .subscribe(
                    { showUpdatedMission(it, position) },
                    { error -> onError(error) }
                )
        )
    }

    private fun showUpdatedMission(it: MissionEntity, position: Int) {
        val missionModel = MissionModel(it)
        view.changeItem(
            replaceMission(missionModel),
            position
        )
        view.hideProgress()
    }

    fun addMission(newTitle: String) {
        // An empty title just closes the header editor without adding anything.
        if (newTitle.isEmpty()) {
            view.changeHeaderStateToEdit(false)
            return
        }

        // Allows at most 100 missions. At the limit the restriction dialog replaces the request.
        if (missions.size >= KIND_LIMIT) {
            view.showRestrictionDialog()
            return
        }

        view.showProgress()
        addToDisposables(
            plannerInteractor.addMission(newTitle)
                .askRetrySingle(R.string.error_update_data)
                .subscribe(
                    { showNewMission(it) },
                    ::onUserActionError
                )
        )
    }

    private fun showNewMission(it: MissionEntity) {
        val missionModel = MissionModel(it)
        // The local list only grows after the server returns the created mission.
        missions.add(missionModel)
        view.changeHeaderStateToEdit(false)
        view.changeItems(missions)
        view.scrollTo(0)
        view.hideProgress()
    }

    fun showMissionDetails(missionModel: MissionModel) {
        view.showConfirmRemoveDialog(missionModel.data.id)
    }

    fun onNoAction() {

    }

    fun deleteMission(itemId: Int) {
        // Negative ids are ignored.
        if (itemId < 0) return

        view.showProgress()
        addToDisposables(
            plannerInteractor.deleteMission(itemId)
                .askRetryCompletable(R.string.error_update_data)
                .subscribe(
                    { showDeletedMissions(itemId) },
                    { onError(it) }
                )
        )
    }

    fun selectMission(missionModel: MissionModel) {
        view.changeItems(setEditingMission(missionModel))
        view.changeHeaderStateToEdit(false)
        val index = indexOfMission(missionModel)
        // Scrolls one past the mission's index. A mission not found gives index 0, so this scrolls
        // to 1.
        view.scrollTo(index + 1)
    }

    fun showAllMissions() {
        view.changeHeaderStateToEdit(true)
        view.changeItems(setAllProvided())
    }

    fun requestMissionUpdate(mission: MissionModel) {
        val destination = Destination.PlannerTasks(mission.data.id, mission.data.name)
        navigateForResult(destination, requestCode = R.id.is_update_mission_key) {
            // Comparing against true means a null or non-Boolean result does not reload.
            if (true == it) {
                reloadMissions()
            }
        }
    }

    private fun showDeletedMissions(itemId: Int) {
        // Removed locally only after the server delete completes.
        missions.removeAll { it.data.id == itemId }
        view.changeItems(missions)
        view.hideProgress()
    }

    companion object {
        private const val KIND_LIMIT = 100
    }
}
