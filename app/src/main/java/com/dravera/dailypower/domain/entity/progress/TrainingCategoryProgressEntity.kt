package com.dravera.dailypower.domain.entity.progress

/**
 * A training category's completion within a day of a paid plan's progress.
 */
class TrainingCategoryProgressEntity(
    val id: Int,
    val workoutTrainingCategoryId: Int,
    val isCompleted: Boolean
)
