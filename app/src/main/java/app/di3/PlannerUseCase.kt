/*
 * Passes planner operations on missions and tasks to the repository, building request bodies from
 * a name, a title or an entity before each call. The Int argument i is forwarded unchanged as the
 * first argument of every task call. Every method subscribes on io and delivers on the main
 * thread.
 */
package app.di3

import io.reactivex.Completable
import io.reactivex.Single
import app.data.PlannerRepository
import com.dravera.dailypower.domain.entity.planner.MissionBodyEntity
import com.dravera.dailypower.domain.entity.planner.MissionEntity
import com.dravera.dailypower.domain.entity.planner.TaskBodyEntity
import com.dravera.dailypower.domain.entity.planner.TaskEntity
import reason.mapper.toMissionBody
import reason.mapper.toTaskBody

class PlannerUseCase(private val plannerRepository: PlannerRepository) : BaseUseCase() {

    fun createMission(newName: String): Single<MissionEntity> {
        val body = MissionBodyEntity(newName)
        return plannerRepository
            .createMission(body)
            .applySchedulers()

    }

    fun createTask(
        i: Int, newTitle: String
    ): Single<TaskEntity> {
        val body = TaskBodyEntity(newTitle)
        return plannerRepository
            .createTask(i, body)
            .applySchedulers()
    }

    fun deleteMission(i: Int): Completable {
        return plannerRepository.deleteMission(i).applySchedulers()
    }

    /**
     * i and i1 are forwarded to deleteTask in the same order.
     */
    fun deleteTask(i: Int, i1: Int): Completable {
        return plannerRepository.deleteTask(
            i, i1
        ).applySchedulers()
    }

    fun getMissions(): Single<List<MissionEntity>> {
        return plannerRepository.getMissions().applySchedulers()
    }

    fun getTasks(i: Int): Single<List<TaskEntity>> {
        return plannerRepository.getTasks(i).applySchedulers()
    }

    fun updateMission(mission: MissionEntity): Single<MissionEntity> {
        // The id goes to updateMission as its own argument, while the rest of the entity is turned
        // into a body by toMissionBody.
        val body = mission.toMissionBody()
        return plannerRepository
            .updateMission(mission.id, body)
            .applySchedulers()
    }

    fun updateTask(
        i: Int,
        updatedEntity: TaskEntity
    ): Single<TaskEntity> {
        // updatedEntity.id goes in as the second argument after i, and the rest of the entity
        // becomes the body through toTaskBody.
        val body = updatedEntity.toTaskBody()
        return plannerRepository
            .updateTask(i, updatedEntity.id, body)
            .applySchedulers()
    }
}
