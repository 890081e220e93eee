/*
 * Each create call returns a new DayStateMapper built from the given week, with the same
 * day-mapper type that DayTransformerBuilder returns.
 */
package app.mapper

import app.mapping.TwoArgMapper
import app.model.WeekModel
import com.dravera.dailypower.domain.entity.progress.DayProgressEntity
import com.dravera.dailypower.domain.entity.workout.DayEntity
import com.dravera.dailypower.presentation.model.WorkoutDay

class WeekTransformerFactory {
    fun create(week: WeekModel): TwoArgMapper<List<DayEntity>, List<DayProgressEntity>, List<WorkoutDay>>{
        return DayStateMapper(week)
    }
}
