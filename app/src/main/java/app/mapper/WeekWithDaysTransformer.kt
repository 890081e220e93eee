/*
 * Builds WeekModels with the same completion, selection and locking steps as WeekListTransformer,
 * then fills in each week's days. The day mapper for a week is built only after the lock and
 * selection flags are set, so the days see the week's final lock state.
 */
package app.mapper

import app.mapping.TwoArgMapper
import app.model.WeekModel
import com.dravera.dailypower.domain.entity.progress.WeekProgressEntity
import com.dravera.dailypower.domain.entity.workout.WeekEntity

class WeekWithDaysTransformer(
    private val dayTransformerBuilder: DayTransformerBuilder
) : TwoArgMapper<List<WeekProgressEntity>, List<WeekEntity>, List<WeekModel>> {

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
            forEach { it.locked = !it.completed && !it.selected }
        }.map { week ->
            val entity = entity2.first { it.id == week.id }
            val weekProgress = entity1.firstOrNull { weekProgress ->
                weekProgress.workoutWeekId == entity.id
            }
            val daysTransformer = dayTransformerBuilder.build(week)
            // A week with no progress entry passes an empty list, so all of its days map as not
            // completed.
            week.copy(days = daysTransformer(entity.days, weekProgress?.days ?: emptyList()))
        }
    }
}
