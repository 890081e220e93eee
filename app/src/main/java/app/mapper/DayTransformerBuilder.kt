/*
 * Creates a DayTransformer for a given week. The one resource provider and TrainingTransformer are
 * shared by every mapper it builds, while each mapper holds its own week.
 */
package app.mapper

import app.mapping.TwoArgMapper
import app.model.WeekModel
import app.resource.ResourceProvider
import com.dravera.dailypower.domain.entity.progress.DayProgressEntity
import com.dravera.dailypower.domain.entity.workout.DayEntity
import com.dravera.dailypower.presentation.model.WorkoutDay

class DayTransformerBuilder(
    private val resourceProvider: ResourceProvider,
    private val categoryTransformer: TrainingTransformer,
) {
    fun build(week: WeekModel): TwoArgMapper<List<DayEntity>, List<DayProgressEntity>, List<WorkoutDay>> {
        return DayTransformer(
            week = week,
            resourceProvider = resourceProvider,
            categoryTransformer = categoryTransformer,
        )
    }
}
