/*
 * A week within a course, holding its ordered days and a completion flag.
 */
package com.dravera.dailypower.domain.entity.workout

class WorkoutWeekEntity(
    val id: Int,
    val name: String,
    val isCompleted: Boolean,
    val days: List<WorkoutDayEntity>
)
