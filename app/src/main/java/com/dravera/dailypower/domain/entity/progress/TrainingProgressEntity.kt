/*
 * Tracks one training's completion and the workout sets recorded for it by training id.
 */
package com.dravera.dailypower.domain.entity.progress

import com.dravera.dailypower.domain.entity.workout.WorkoutSetEntity

class TrainingProgressEntity(
    val id: Int,
    val isCompleted: Boolean,
    val trainingId: Int,
    val sets: List<WorkoutSetEntity>
)
