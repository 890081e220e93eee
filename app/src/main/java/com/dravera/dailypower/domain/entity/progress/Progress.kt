/*
 * Splits course progress into a free list and a paid list.
 */
package com.dravera.dailypower.domain.entity.progress

data class Progress(
    val freeProgress: List<CourseProgressEntity>,
    val paidProgress: List<CourseProgressEntity>
)
