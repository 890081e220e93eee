package com.dravera.dailypower.domain.entity.workout

/**
 * One recorded set of a training: its number, the previous and current repetitions and weights.
 */
class WorkoutSetEntity(
    val sequence: Int,
    val previous: Int,
    val previousWeight: Int,
    val currentWeight: Int,
    val current: Int
)
