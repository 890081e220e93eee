package com.dravera.dailypower.domain.entity.workout

/**
 * A plan with its weeks, as the plan-detail call returns it.
 */
class PlanDetailEntity(
    val id: Int,
    val name: String,
    val image: String?,
    val description: String?,
    val video: String?,
    val videoPreview: String?,
    val weeks: List<WeekEntity>
)
