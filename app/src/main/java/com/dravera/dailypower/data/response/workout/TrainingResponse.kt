/*
 * Pairs a training id with the exercise it holds.
 */
package com.dravera.dailypower.data.response.workout

data class TrainingResponse(
    val id: Int,
    val exercise: ExerciseResponse
)
