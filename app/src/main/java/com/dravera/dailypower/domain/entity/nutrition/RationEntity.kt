/*
 * A ration and its meals, read from JSON key portions; videoPreview alone is non-nullable.
 */
package com.dravera.dailypower.domain.entity.nutrition

import com.squareup.moshi.Json

data class RationEntity(
    val id: Int,
    val name: String? = "",
    val description: String? = "",
    val videoPreview: String = "",
    val video: String? = "",
    @Json(name = "portions")
    val meals: List<MealEntity>? = listOf()
)
