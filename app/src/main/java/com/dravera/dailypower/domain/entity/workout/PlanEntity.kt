/*
 * A plan as a course lists it, with its sort order and extra descriptions but no weeks.
 */
package com.dravera.dailypower.domain.entity.workout

class PlanEntity(
    val id: Int,
    val name: String,
    val sort: Int,
    val image: String?,
    val description: String?,
    val video: String?,
    val videoPreview: String?,
    val extraDescriptions: List<PlanDescription>
)
