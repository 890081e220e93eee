/*
 * Turns a week's day entities and the user's progress records into WorkoutDay display items, one
 * per day in the same order. Each day's completion is looked up in progress by index. A locked
 * week marks every day Locked, and the highlight flag also sets selection.
 */
package app.mapper

import app.mapping.TwoArgMapper
import app.model.VideoModel
import app.model.WeekModel
import com.dravera.dailypower.domain.entity.progress.DayProgressEntity
import com.dravera.dailypower.domain.entity.workout.DayEntity
import com.dravera.dailypower.presentation.model.WorkoutDay
import com.dravera.dailypower.presentation.model.WorkoutDay.WorkoutStatus

class DayStateMapper(private val week: WeekModel) :
        TwoArgMapper<List<DayEntity>, List<DayProgressEntity>, List<WorkoutDay>> {

    private fun isHighlighted(isUnlocked: Boolean, isCompleted: Boolean, isLastDay: Boolean, isLockedWeekStart: Boolean): Boolean {
        // && binds tighter than ||, so a completed last day is highlighted but a completed middle
        // day is not.
        return isUnlocked || isCompleted && isLastDay || isLockedWeekStart
    }

    override fun invoke(days: List<DayEntity>, progresses: List<DayProgressEntity>): List<WorkoutDay> {
        return days.map { day ->
            val isCurrent = day.index == 0
            // Days without a matching progress record count as not completed.
            val isCompleted = progresses.firstOrNull { it.index == day.index }?.isCompleted ?: false
            val prevDayCompleted = progresses.firstOrNull { it.index == day.index - 1 }?.isCompleted ?: false
            // The first day is always open; any other day opens once the previous one is done
            val isAvailable = isCurrent || (!isCompleted && prevDayCompleted)
            // The week lock takes precedence over completion, so even finished days show Locked.
            val status = if (week.locked) WorkoutStatus.Locked else if (isCompleted) WorkoutStatus.Completed else if (isAvailable) WorkoutStatus.Unlocked else WorkoutStatus.Locked
            // Assumes indexes run from 0 to size-1; with 5 days, index 4 is last.
            val isLastDay = day.index == days.size - 1
            // In a locked week the status is never Unlocked, so highlighting comes only from index
            // 0 or a completed last day.
            val isHighlighted = isHighlighted(status == WorkoutStatus.Unlocked, isCompleted, isLastDay, week.locked && isCurrent)

            WorkoutDay(
                    weekId = week.id,
                    id = day.id ?: 0,
                    index = day.index,
                    defaultName = day.nameDefault,
                    warmUp = day.warmUp.orEmpty(),
                    video = VideoModel(image = day.videoIntroImage.orEmpty(), videoUrl = day.videoIntro.orEmpty()),
                    name = day.name,
                    isHighlighted = isHighlighted,
                    status = status,
                    trainingCategories = emptyList(),
                    isSelected = isHighlighted
            )
        }
    }

}
