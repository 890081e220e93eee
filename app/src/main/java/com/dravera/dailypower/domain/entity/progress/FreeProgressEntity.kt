/*
 * Builds a day progress with fixed values: never current, always available, and with no training
 * categories. Its trainings are instead kept in a separate list, alongside the id of the day.
 */
package com.dravera.dailypower.domain.entity.progress

class FreeProgressEntity(
    id: Int,
    isCompleted: Boolean,
    index: Int,
    val dayId: Int,
    val trainingsProgress: List<TrainingProgressEntity>
) : DayProgressEntity(
    id = id,
    isCompleted = isCompleted,
    isCurrent = false,
    isAvailable = true,
    index = index,
    trainingCategories = emptyList()
)
