/*
 * A workout day grouping training categories; name may be null beside nameDefault, and isCompleted
 * defaults to false.
 */
package com.dravera.dailypower.domain.entity.workout

class WorkoutDayEntity(
    val index: Int,
    val nameDefault: String,
    val name: String?,
    val trainingCategories: List<TrainingCategoryEntity>,
    val isCompleted: Boolean = false
)
