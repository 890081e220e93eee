/*
 * Single input for PlanModelMapper: a plan, its availability state and a subscription flag.
 */
package app.mapper

import com.dravera.dailypower.domain.entity.progress.PlanAvailabilityEntity
import com.dravera.dailypower.domain.entity.workout.PlanEntity

data class InputData(
    val plan: PlanEntity,
    val availablePlan: PlanAvailabilityEntity,
    val subscriptionExist: Boolean
)
