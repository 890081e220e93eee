/*
 * An extra title, description and image block; as a data class it compares equal by its fields.
 */
package com.dravera.dailypower.domain.entity.workout

data class PlanDescription(
    val title: String,
    val description: String?,
    val image: String?
)
