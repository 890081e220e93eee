/*
 * Maps one week's days and their progress entries to WorkoutDay models, one per day in input
 * order. The week given at construction supplies every day's week id and lock state. For each day
 * the code looks up progress by day id and maps the trainings of the first training category,
 * passing each training's completed flag. It then works out a status from the week lock, the day's
 * own completion and the previous day's completion, and derives the highlight and selection flags
 * from that status.
 */
package app.mapper

import app.mapping.TwoArgMapper
import app.model.TrainingModel2
import app.model.VideoModel
import app.model.WeekModel
import com.dravera.dailypower.domain.entity.progress.DayProgressEntity
import com.dravera.dailypower.domain.entity.progress.FreeProgressEntity
import com.dravera.dailypower.domain.entity.workout.DayEntity
import com.dravera.dailypower.domain.entity.workout.TrainingEntity
import com.dravera.dailypower.presentation.model.WorkoutDay
import com.dravera.next.R
import app.resource.ResourceProvider

class DayTransformer(
    private val week: WeekModel,
    resourceProvider: ResourceProvider,
    private val categoryTransformer: TwoArgMapper<TrainingEntity, Boolean, TrainingModel2>
) : TwoArgMapper<List<DayEntity>, List<DayProgressEntity>, List<WorkoutDay>> {

    /**
     * Resolved once per transformer. It forms default names as label plus index + 1, so index 0
     * gets the number 1.
     */
    private val dayLabel = resourceProvider.getString(R.string.label_day)

    // Every day progress entry is treated as a FreeProgressEntity when matching by day id
    private fun findDayProgress(
        progress: List<DayProgressEntity>,
        dayId: Int?
    ): FreeProgressEntity? {
        // A day without an id never matches progress, so it counts as not completed.
        if (dayId == null) return null
        return progress.firstOrNull { dayProgress ->
            (dayProgress as FreeProgressEntity).dayId == dayId
        } as? FreeProgressEntity
    }

    private fun findPreviousDayProgress(
        days: List<DayEntity>,
        progress: List<DayProgressEntity>,
        dayIndex: Int
    ): FreeProgressEntity? {
        // The first day has no predecessor and gets null here. The isFirst check in invoke stops
        // that from locking it.
        return if (dayIndex != 0) {
            val previousDay = days[dayIndex - 1]
            findDayProgress(progress, previousDay.id)
        } else null
    }

    private fun isHighlighted(
        isUnlocked: Boolean,
        isCompleted: Boolean,
        isLastDay: Boolean,
        isLockedWeekStart: Boolean
    ): Boolean {
        // && binds tighter than ||, so this reads: unlocked, or (completed and last day), or
        // the start of a locked week.
        return isUnlocked || isCompleted && isLastDay || isLockedWeekStart
    }

    override fun invoke(
        entity1: List<DayEntity>,
        entity2: List<DayProgressEntity>
    ): List<WorkoutDay> {
        return entity1.mapIndexed { dayIndex, day ->
            val isFirst = dayIndex == 0
            val dayProgress = findDayProgress(entity2, day.id)
            val categoriesProgress = dayProgress?.trainingsProgress ?: emptyList()
            // Only the first training category is used. A day with no category, or a category with
            // no trainings, gets an empty list.
            val category = day.trainingCategories.firstOrNull()
            val trainings = category?.trainings?.map { training ->
                val trainingProgress = categoriesProgress.firstOrNull { trainingProgress ->
                    trainingProgress.trainingId == training.id
                }
                // A training with no matching progress entry is passed as not completed.
                categoryTransformer(training, trainingProgress?.isCompleted ?: false)
            } ?: emptyList()
            val dayCompleted = dayProgress?.isCompleted == true
            val previousDayProgress = findPreviousDayProgress(entity1, entity2, dayIndex)
            val previousDayCompleted = previousDayProgress?.isCompleted == true
            // For example, day 3 is open when day 2 is completed and day 3 is not. Once day 3 is
            // completed this value becomes true, but the Completed branch below is checked first.
            // The first day is never locked by this rule.
            val isDayLocked = !isFirst && (dayCompleted || !previousDayCompleted)
            // The branch order matters. A locked week shows every day as Locked, including
            // completed ones.
            val status = when {
                week.locked -> WorkoutDay.WorkoutStatus.Locked
                dayCompleted -> WorkoutDay.WorkoutStatus.Completed
                !isDayLocked -> WorkoutDay.WorkoutStatus.Unlocked
                else -> WorkoutDay.WorkoutStatus.Locked
            }
            val current = status == WorkoutDay.WorkoutStatus.Unlocked
            // This compares day.index, not the list position, with the last position. With 5 days
            // only index 4 is last.
            val lastDay = day.index == entity1.size -1
            val weekLockedAndDayFirst = week.locked && isFirst
            // For example, a completed last day is highlighted and a completed earlier day is not.
            // isSelected copies this value.
            val isHighlighted = isHighlighted(
                isUnlocked = current,
                isCompleted = dayCompleted,
                isLastDay = lastDay,
                isLockedWeekStart = weekLockedAndDayFirst
            )
            // A missing day id becomes 0.
            WorkoutDay(
                weekId = week.id,
                id = day.id ?: 0,
                index = day.index,
                defaultName = "$dayLabel ${day.index + 1}",
                name = day.name,
                warmUp = day.warmUp ?: "",
                video = VideoModel(
                    image = day.videoIntroImage ?: "",
                    videoUrl = day.videoIntro ?: "",
                ),
                isHighlighted = isHighlighted,
                status = status,
                trainingCategories = trainings,
                isSelected = isHighlighted
            )
        }
    }
}
