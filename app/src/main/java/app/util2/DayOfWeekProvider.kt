/*
 * Builds a new list on each call, one DayOfWeekModel per DayOfWeekEntity constant, in declaration
 * order.
 */
package app.util2

import app.model.DayOfWeekModel
import com.dravera.dailypower.domain.entity.notification.DayOfWeekEntity

/**
 * Every day of the week, Monday first, none of them checked.
 */
class DayOfWeekProvider {
    fun getDays(): List<DayOfWeekModel> = DayOfWeekEntity.values().map { DayOfWeekModel(it) }
}
