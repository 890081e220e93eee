/*
 * Tracks one week's completed, current and available flags plus the progress of each of its days.
 */
package com.dravera.dailypower.domain.entity.progress

class WeekProgressEntity(
    val id: Int,
    val workoutWeekId: Int,
    val isCompleted: Boolean,
    val isCurrent: Boolean,
    val isAvailable: Boolean,
    val days: List<DayProgressEntity>
)
