package com.dravera.dailypower.domain.entity.workout

/**
 * The choices a set-result picker offers: min to max, starting at current.
 */
class ExerciseSetRangeEntity(
    val min: Int = 0,
    val max: Int,
    val current: Int
)
