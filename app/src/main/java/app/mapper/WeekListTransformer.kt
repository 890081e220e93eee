/*
 * Maps weeks to WeekModels in entity2 order, with days left empty. A week with no matching
 * progress counts as not completed. It then selects the first uncompleted week, or the last week
 * if all are completed, and sets the lock flags.
 */
package app.mapper

import app.mapping.TwoArgMapper
import app.model.WeekModel
import com.dravera.dailypower.domain.entity.progress.WeekProgressEntity
import com.dravera.dailypower.domain.entity.workout.WeekEntity

class WeekListTransformer : TwoArgMapper<List<WeekProgressEntity>, List<WeekEntity>, List<WeekModel>> {

    override fun invoke(
        entity1: List<WeekProgressEntity>,
        entity2: List<WeekEntity>
    ): List<WeekModel> {
        return entity2.map { week ->
            val weekProgress = entity1.firstOrNull { weekDay ->
                weekDay.workoutWeekId == week.id
            }
            WeekModel(
                id = week.id,
                name = week.name,
                completed = weekProgress?.isCompleted == true,
                days = emptyList()
            )
        }.apply {
            val selectedWeek = firstOrNull { it.completed.not() } ?: lastOrNull()
            selectedWeek?.selected = true
        }.apply {
            // This must run after selection, because it reads selected. With weeks [done, open,
            // open], the second is selected and only the third is locked.
            forEach { it.locked = !it.completed && !it.selected }
        }
    }
}
