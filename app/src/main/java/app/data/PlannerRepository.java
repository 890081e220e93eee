package app.data;

import com.dravera.dailypower.domain.entity.planner.MissionBodyEntity;
import com.dravera.dailypower.domain.entity.planner.MissionEntity;
import com.dravera.dailypower.domain.entity.planner.TaskBodyEntity;
import com.dravera.dailypower.domain.entity.planner.TaskEntity;

import hb.q_2;

import java.util.List;

public interface PlannerRepository {

    /**
     * Tasks are deleted and listed by plan id.
     */
    hb.b_2 deleteTask(int planId);

    q_2<List<TaskEntity>> getTasks(int planId);

    q_2<TaskEntity> createTask(int missionId, TaskBodyEntity body);

    q_2<List<MissionEntity>> getMissions();

    q_2<MissionEntity> updateMission(int missionId, MissionBodyEntity missionBody);

    /**
     * Takes both a missionId and a separate id.
     */
    hb.b_2 deleteMission(int missionId, int id);

    /**
     * Needs the owning missionId as well as the task id.
     */
    q_2<TaskEntity> updateTask(int missionId, int id, TaskBodyEntity taskBody);

    q_2<MissionEntity> createMission(MissionBodyEntity missionBody);
}
