/*
 * Records whether a workout plan is completed and available; the id defaults to null.
 */
package com.dravera.dailypower.domain.entity.progress

class PlanAvailabilityEntity(
    val id: Int? = null,
    val workoutPlanId: Int,
    val isCompleted: Boolean,
    val isAvailable: Boolean
)
