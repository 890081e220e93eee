/*
 * Serves missions and their tasks cache-first. Reads return the database copy when one is present;
 * otherwise they fetch from the network service, store the result and return it. Writes go to the
 * network first and then patch the cached list in place. Every network call is wrapped by
 * BaseRepository's token refresh. A single flag links tasks to missions: a task write makes the
 * next getMissions bypass the cache.
 */
package app.account

import app.api.DailyPowerRepository
import app.auth2.PreferencesService
import app.data.PlannerRepository
import com.dravera.dailypower.data.request.MissionUpdateBody
import com.dravera.dailypower.data.request.TaskUpdateBody
import com.dravera.dailypower.data.response.planner.MissionResponse
import com.dravera.dailypower.data.response.planner.TaskResponse
import com.dravera.dailypower.domain.entity.planner.MissionBodyEntity
import com.dravera.dailypower.domain.entity.planner.MissionEntity
import com.dravera.dailypower.domain.entity.planner.TaskBodyEntity
import com.dravera.dailypower.domain.entity.planner.TaskEntity
import data.cache.DatabaseService
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

/**
 * The missions (the server's task groups) and their tasks. Lists come from the cache when it holds
 * them, else from the server and are then cached; every change goes to the server and then into
 * the cached list.
 */
class PlannerRepositoryImpl(
    networkService: DailyPowerRepository,
    preferencesService: PreferencesService,
    private val databaseService: DatabaseService
) : BaseRepository(networkService, preferencesService), PlannerRepository {

    /** Set when a task changes, since the server then derives its mission's completion anew. */
    private var missionsUpdateNeeded = false

    /**
     * Example: after updateTask, missionsUpdateNeeded is true, so the cache is skipped and the
     * server list is fetched and saved. Only then is the flag reset to false. A failed fetch or a
     * failed save leaves the flag true.
     */
    override fun getMissions(): Single<List<MissionEntity>> {
        val remote = performQuery(networkService.missions.map { list -> list.map { it.toEntity() } })
            .flatMap { missions -> databaseService.saveMissions(missions).andThen(Single.just(missions)) }
            .doOnSuccess { missionsUpdateNeeded = false }
        return (if (missionsUpdateNeeded) Maybe.empty() else databaseService.restoreMissions()).switchIfEmpty(remote)
    }

    /**
     * The new mission is appended to the cached list. If no list is cached, restoreMissions is
     * empty and nothing is written, so the next getMissions fetches the mission from the server.
     */
    override fun createMission(missionBody: MissionBodyEntity): Single<MissionEntity> =
        performQuery(networkService.createMission(missionBody.toRequest()).map { it.toEntity() })
            .flatMap { mission -> changeMissions { it + mission }.andThen(Single.just(mission)) }

    /**
     * Only the entry whose id equals the id the server returned is replaced, and the list order is
     * kept.
     */
    override fun updateMission(missionId: Int, missionBody: MissionBodyEntity): Single<MissionEntity> =
        performQuery(networkService.updateMission(missionId, missionBody.toRequest()).map { it.toEntity() })
            .flatMap { mission ->
                changeMissions { list -> list.map { if (it.id == mission.id) mission else it } }
                    .andThen(Single.just(mission))
            }

    /** Deletes the whole mission [missionId] with its tasks (the server's task group). */
    override fun deleteMission(missionId: Int): Completable =
        networkService.deleteTaskGroup(missionId).withRefreshTokenCompletable()
            .andThen(changeMissions { list -> list.filter { it.id != missionId } })

    /**
     * Tasks have no staleness flag. A cached list for planId is returned as it is until a task
     * write patches it.
     */
    override fun getTasks(planId: Int): Single<List<TaskEntity>> {
        val remote = performQuery(networkService.getTasks(planId).map { list -> list.map { it.toEntity() } })
            .flatMap { tasks -> databaseService.saveTasks(planId, tasks).andThen(Single.just(tasks)) }
        return databaseService.restoreTasks(planId).switchIfEmpty(remote)
    }

    /**
     * changeTasks sets the mission flag even when no task list is cached, because an empty restore
     * still completes.
     */
    override fun createTask(missionId: Int, body: TaskBodyEntity): Single<TaskEntity> =
        performQuery(networkService.createTask(missionId, body.toRequest()).map { it.toEntity() })
            .flatMap { task -> changeTasks(missionId) { it + task }.andThen(Single.just(task)) }

    /**
     * The server call needs only the task id. missionId picks which cached list to patch.
     */
    override fun updateTask(missionId: Int, id: Int, taskBody: TaskBodyEntity): Single<TaskEntity> =
        performQuery(networkService.updateTask(id, taskBody.toRequest()).map { it.toEntity() })
            .flatMap { task ->
                changeTasks(missionId) { list -> list.map { if (it.id == task.id) task else it } }
                    .andThen(Single.just(task))
            }

    /** Deletes the task [id] of the mission [planId]. */
    override fun deleteTask(planId: Int, id: Int): Completable =
        networkService.deleteTask(id).withRefreshTokenCompletable()
            .andThen(changeTasks(planId) { list -> list.filter { it.id != id } })

    /** Rewrites the cached missions, if any are cached. */
    private fun changeMissions(change: (List<MissionEntity>) -> List<MissionEntity>): Completable =
        databaseService.restoreMissions().flatMapCompletable { databaseService.saveMissions(change(it)) }

    /** Rewrites the cached tasks of [missionId], if they are cached, and has the missions read anew. */
    private fun changeTasks(missionId: Int, change: (List<TaskEntity>) -> List<TaskEntity>): Completable =
        databaseService.restoreTasks(missionId).flatMapCompletable { databaseService.saveTasks(missionId, change(it)) }
            .doOnComplete { missionsUpdateNeeded = true }

    /**
     * These mappers copy only id, name and completion. The request bodies carry no id, since the
     * server calls take it as a separate argument.
     */
    private fun MissionResponse.toEntity() = MissionEntity(id, name, isCompleted)

    private fun TaskResponse.toEntity() = TaskEntity(id, name, isCompleted)

    private fun MissionBodyEntity.toRequest() = MissionUpdateBody(name)

    private fun TaskBodyEntity.toRequest() = TaskUpdateBody(name, isCompleted)
}
