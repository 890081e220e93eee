/*
 * A planner item that wraps a task entity with its state. Building it from the entity alone sets
 * the state to PROVIDE.
 */
package app.model

import com.dravera.dailypower.domain.entity.planner.TaskEntity
import com.dravera.dailypower.presentation.model.PlannerItemModel

data class TaskModel(
    val data: TaskEntity,
    val state: PlannerItemModel.State,
) : PlannerItemModel() {
    constructor(entity: TaskEntity) : this(entity, PlannerItemModel.State.PROVIDE)
}
