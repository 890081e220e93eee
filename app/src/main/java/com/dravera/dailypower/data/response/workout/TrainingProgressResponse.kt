/*
 * Reports whether the free training with the given id is completed.
 */
package com.dravera.dailypower.data.response.workout

data class TrainingProgressResponse(
    val isCompleted: Boolean,
    val freeTrainingId: Int
)
