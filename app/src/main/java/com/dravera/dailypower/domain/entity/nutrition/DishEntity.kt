/*
 * Dish with an id; all text fields, calories too, are nullable strings defaulting to empty.
 */
package com.dravera.dailypower.domain.entity.nutrition

data class DishEntity(
    val id: Int,
    val name: String? = "",
    val description: String? = "",
    val calories: String? = "",
    val image: String? = "",
    val videoPreview: String? = "",
    val video: String? = ""
)
