/*
 * Describes one day's progress with status flags, an index and per-category progress; it is open
 * so that other day types can extend it.
 */
package com.dravera.dailypower.domain.entity.progress

open class DayProgressEntity(
    val id: Int,
    val isCompleted: Boolean,
    val isCurrent: Boolean,
    val isAvailable: Boolean,
    val index: Int,
    val trainingCategories: List<TrainingCategoryProgressEntity>
)
