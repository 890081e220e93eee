/*
 * Declares asynchronous create, read, update and delete calls for missions and their tasks; calls
 * yielding an entity return Single, deletions return Completable.
 */
package app.data;

import io.reactivex.Completable;
import io.reactivex.Single;
import com.dravera.dailypower.domain.entity.planner.MissionBodyEntity;
import com.dravera.dailypower.domain.entity.planner.MissionEntity;
import com.dravera.dailypower.domain.entity.planner.TaskBodyEntity;
import com.dravera.dailypower.domain.entity.planner.TaskEntity;


import java.util.List;

public interface PlannerRepository {

    /**
     * Tasks are addressed with a second id: a plan id for deleteTask and getTasks, but a mission
     * id for createTask and updateTask.
     */
    Completable deleteTask(int planId, int id);

    Single<List<TaskEntity>> getTasks(int planId);

    Single<TaskEntity> createTask(int missionId, TaskBodyEntity body);

    Single<List<MissionEntity>> getMissions();

    Single<MissionEntity> updateMission(int missionId, MissionBodyEntity missionBody);

    /**
     * Deletes the mission with its tasks.
     */
    Completable deleteMission(int missionId);

    Single<TaskEntity> updateTask(int missionId, int id, TaskBodyEntity taskBody);

    Single<MissionEntity> createMission(MissionBodyEntity missionBody);
}
