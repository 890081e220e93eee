/*
 * Holds a week by id and name, with its list of days.
 */
package com.dravera.dailypower.domain.entity.workout

class WeekEntity(
    val id: Int,
    val name: String,
    val days: List<DayEntity>
)
