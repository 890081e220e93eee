/*
 * Builds the request bodies sent for planner edits: a mission's body carries only its name, and a
 * task's body carries its name and completion flag.
 */
package reason.mapper

import com.dravera.dailypower.domain.entity.planner.MissionBodyEntity
import com.dravera.dailypower.domain.entity.planner.MissionEntity
import com.dravera.dailypower.domain.entity.planner.TaskBodyEntity
import com.dravera.dailypower.domain.entity.planner.TaskEntity

fun MissionEntity.toMissionBody() = MissionBodyEntity(
    name = name
)

fun TaskEntity.toTaskBody() = TaskBodyEntity(
    name = name,
    isCompleted = isCompleted
)
