/*
 * Holds one training: its exercise and optional sets, repeats and rest time.
 */
package com.dravera.dailypower.domain.entity.workout

class TrainingEntity(
    val id: Int,
    val exercise: ExerciseEntity,
    val setsCount: Int?,
    val repeatsCount: Int?,
    val restTime: Int?
)
