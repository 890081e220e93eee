package com.dravera.dailypower.domain.entity.workout

/**
 * A free plan's day has no id in some answers, hence the nullable id.
 */
class DayEntity(
    val id: Int?,
    val index: Int,
    val nameDefault: String,
    val name: String,
    val warmUp: String?,
    val videoIntro: String?,
    val videoIntroImage: String?,
    val trainingCategories: List<TrainingCategoryEntity>
)
