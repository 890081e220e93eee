/*
 * Ties each weekday to its java.util.Calendar constant; currentDay looks up today's DAY_OF_WEEK
 * among the entries, so the entry order, Monday first, does not affect the result.
 */
package com.dravera.dailypower.domain.entity.notification

import java.util.Calendar

enum class DayOfWeekEntity(val calendarDay: Int) {
    MONDAY(Calendar.MONDAY),
    TUESDAY(Calendar.TUESDAY),
    WEDNESDAY(Calendar.WEDNESDAY),
    THURSDAY(Calendar.THURSDAY),
    FRIDAY(Calendar.FRIDAY),
    SATURDAY(Calendar.SATURDAY),
    SUNDAY(Calendar.SUNDAY)
}

/** Today, by the device's calendar. */
val currentDay: DayOfWeekEntity
    get() = Calendar.getInstance().get(Calendar.DAY_OF_WEEK).let { day ->
        DayOfWeekEntity.values().first { it.calendarDay == day }
    }
