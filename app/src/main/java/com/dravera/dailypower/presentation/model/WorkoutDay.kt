package com.dravera.dailypower.presentation.model

import app.model.TrainingModel2
import app.model.VideoModel

/**
 * A day of a plan's week. isHighlighted and status are the only mutable
 * fields besides isSelected (the day the calendar opens on); every other value is fixed when the
 * day is built.
 */
class WorkoutDay(
        val weekId: Int,
        val id: Int,
        val index: Int,
        val defaultName: String,
        val name: String,
        val warmUp: String,
        val video: VideoModel,
        var isHighlighted: Boolean,
        var status: WorkoutStatus,
        val trainingCategories: List<TrainingModel2>,
        var isSelected: Boolean) {
    enum class WorkoutStatus {
        Completed, Locked, Unlocked
    }
}
