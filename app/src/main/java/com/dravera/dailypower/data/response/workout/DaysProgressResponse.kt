/*
 * Records completion for one free day, keyed by freeDayId, with per-training progress entries.
 */
package com.dravera.dailypower.data.response.workout

data class DaysProgressResponse(
    val isCompleted : Boolean,
    val freeDayId : Int,
    val trainings : List<TrainingProgressResponse>
)
