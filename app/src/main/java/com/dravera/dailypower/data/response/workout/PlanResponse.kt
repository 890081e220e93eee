/*
 * Describes a training plan: only the id and name are required, and every media, text and sort
 * field may be null. The extra descriptions arrive already typed as the domain class
 * PlanDescription.
 */
package com.dravera.dailypower.data.response.workout

import com.dravera.dailypower.domain.entity.workout.PlanDescription

data class PlanResponse(
    val id: Int,
    val name: String,
    val image: String?,
    val description: String?,
    val videoPreview: String?,
    val video: String?,
    val sort: Int?,
    val extraDescriptions: List<PlanDescription>?
)
