/*
 * Tracks one training category's completion together with the progress of each of its trainings.
 */
package com.dravera.dailypower.domain.entity.progress

class DetailedTrainingCategoryProgressEntity(
    val id: Int,
    val workoutTrainingCategoryId: Int,
    val isCompleted: Boolean,
    val trainings: List<TrainingProgressEntity>
)
