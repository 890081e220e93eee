/*
 * Tick data for the rest timer; its helpers derive progress and remaining time from current and
 * max.
 */
package com.dravera.dailypower.domain.entity.workout

/**
 * One tick of the rest timer: seconds gone of the rest's length, and how the widget is shown.
 */
class RestTimeEntity(
    val current: Int,
    val max: Int,
    val viewMode: ViewMode
) {
    /**
     * True for current from 0 to max minus 1: with max 60, current 59 is in progress but 60 is
     * not, and a negative current never is.
     */
    fun isInProgress() = current in 0 until max

    /** Share of the rest already gone, 0 to 100. */
    fun percent() = if (max == 0) 100 else current * 100 / max

    /** Seconds still left. */
    fun last() = max - current
}
