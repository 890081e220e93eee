/*
 * A planner item that wraps a mission entity with its state. The one-argument constructor sets the
 * state to PROVIDE.
 */
package app.model

import com.dravera.dailypower.domain.entity.planner.MissionEntity
import com.dravera.dailypower.presentation.model.PlannerItemModel

data class MissionModel(
    val data: MissionEntity,
    val state: PlannerItemModel.State,
) : PlannerItemModel() {
    constructor(missionEntity: MissionEntity) : this(missionEntity, PlannerItemModel.State.PROVIDE)
}
