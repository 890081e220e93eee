/*
 * Describes a free week by id and name, with its list of days.
 */
package com.dravera.dailypower.data.response.workout

data class FreeWeekResponse(
    val id: Int,
    val name: String,
    val days: List<FreeDayResponse>
)
