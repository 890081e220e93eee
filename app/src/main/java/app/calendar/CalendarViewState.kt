/*
 * Records CalendarView calls as Moxy commands, so a view that attaches later sees the latest
 * weeks, days and day panel. Player updates, by contrast, reach each waiting view only once.
 */
package app.calendar

import app.base.TimerViewState
import app.model.PlayerInfoModel
import app.model.TrainingModel2
import app.model.VideoModel
import app.model.WeekModel
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleTagStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.dravera.dailypower.presentation.model.WorkoutDay

class CalendarViewState : TimerViewState<CalendarView>(), CalendarView {

    override fun showWeeks(weeks: List<WeekModel>) =
        command("showWeeks", AddToEndSingleTagStrategy::class.java) { it.showWeeks(weeks) }

    override fun showDays(daysModels: List<WorkoutDay>) =
        command("showDays", AddToEndSingleTagStrategy::class.java) { it.showDays(daysModels) }

    override fun showDay(
        trainingCategories: List<TrainingModel2>,
        warmUp: String,
        video: VideoModel,
        canComplete: Boolean
    ) = command("showDay", AddToEndSingleTagStrategy::class.java) {
        it.showDay(trainingCategories, warmUp, video, canComplete)
    }

    /**
     * Shares the showDay tag, so a new view replays whichever of showDay and showDayBlocked came
     * last. For example, showDay followed by showDayBlocked leaves only the blocked state.
     */
    override fun showDayBlocked() =
        command("showDay", AddToEndSingleTagStrategy::class.java) { it.showDayBlocked() }

    /**
     * Runs once, so a reattaching view does not get stale player updates.
     */
    override fun updatePlayer(playerInfoModel: PlayerInfoModel) =
        command("updatePlayer", OneExecutionStateStrategy::class.java) { it.updatePlayer(playerInfoModel) }
}

/** WorkoutCalendarPresenter's view state for MoxyReflector. */
class CalendarViewStateProvider : ViewStateProvider() {
    override fun getViewState(): MvpViewState<*> = CalendarViewState()
}
