/*
 * Groups WorkoutDay entries into a week; selected and locked are the only mutable fields, and both
 * default to false.
 */
package app.model

import com.dravera.dailypower.presentation.model.WorkoutDay

data class WeekModel(
    val id: Int,
    val name: String,
    val completed: Boolean,
    val days: List<WorkoutDay>,
    var selected: Boolean = false,
    var locked: Boolean = false
)
