package com.dravera.dailypower.presentation.model

import app.model.TrainingModel2
import app.model.VideoModel

/**
 * completed and status are the only mutable fields; every other value is fixed when the day is
 * built.
 */
class WorkoutDay(
        val index: Int,
        val durationSeconds: Int,
        val restSeconds: Int,
        val defaultName: String,
        val name: String,
        val warmUp: String,
        val video: VideoModel,
        var completed: Boolean,
        var status: WorkoutStatus,
        val trainingCategories: List<TrainingModel2>,
        val isFree: Boolean) {
    enum class WorkoutStatus {
        Completed, Locked, Unlocked
    }
}
