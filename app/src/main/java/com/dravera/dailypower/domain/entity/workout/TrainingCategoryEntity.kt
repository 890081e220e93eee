/*
 * One category within a day, with its type and its list of trainings.
 */
package com.dravera.dailypower.domain.entity.workout

class TrainingCategoryEntity(
    val id: Int,
    val name: String,
    val image: String?,
    val type: TrainingCategoryType,
    val trainings: List<TrainingEntity>
)
