/*
 * A meal with its dishes, which Moshi reads from the JSON key meals.
 */
package com.dravera.dailypower.domain.entity.nutrition

import com.squareup.moshi.Json

data class MealEntity(
    val id: Int,
    val name: String? = "",
    val image: String? = "",
    @Json(name = "meals")
    val dishes: List<DishEntity>? = listOf()
)
