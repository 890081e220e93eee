package com.dravera.dailypower.domain.entity.workout

/**
 * A course of the catalogue; a free course is usable without a subscription.
 */
class CourseEntity(
    val id: Int,
    val name: String,
    val subName: String?,
    val image: String?,
    val video: String?,
    val description: String?,
    val sort: Int,
    val isFree: Boolean,
    val plans: List<PlanEntity>
)
