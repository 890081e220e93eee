/*
 * Holds a plan's completion state along with the progress of each of its weeks.
 */
package com.dravera.dailypower.domain.entity.progress

class PlanProgressEntity(
    val id: Int,
    val workoutPlanId: Int,
    val isCompleted: Boolean,
    val weeks: List<WeekProgressEntity>
)
