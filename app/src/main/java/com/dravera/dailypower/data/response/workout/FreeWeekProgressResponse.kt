/*
 * Holds a free week's completion flag and per-day progress, either of which may be absent.
 */
package com.dravera.dailypower.data.response.workout

data class FreeWeekProgressResponse(
    val isCompleted: Boolean?,
    val days: List<DaysProgressResponse>?
)
