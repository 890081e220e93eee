/*
 * Declares the calendar screen's output on top of the base view's progress and errors. showDay and
 * showDayBlocked are the two outcomes for a selected day, and updatePlayer carries playback
 * details.
 */
package app.calendar

import app.model.PlayerInfoModel
import app.model.TrainingModel2
import app.model.VideoModel
import app.model.WeekModel
import app.view.ProgressErrorView
import com.dravera.dailypower.presentation.model.WorkoutDay

/**
 * A plan's calendar: its weeks as tabs, the selected week's days, and the selected day's training
 * categories.
 */
interface CalendarView : ProgressErrorView {

    fun showWeeks(weeks: List<WeekModel>)

    fun showDays(daysModels: List<WorkoutDay>)

    fun showDay(
        trainingCategories: List<TrainingModel2>,
        warmUp: String,
        video: VideoModel,
        canComplete: Boolean
    )

    fun showDayBlocked()

    fun updatePlayer(playerInfoModel: PlayerInfoModel)
}
