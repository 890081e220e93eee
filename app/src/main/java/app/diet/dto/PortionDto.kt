/*
 * One portion within a ration, holding its meals as a nested list of MealDto.
 */
package app.diet.dto

import com.squareup.moshi.Json

data class PortionDto(
    @Json(name = "id") val id: Int?,
    @Json(name = "image") val image: String?,
    @Json(name = "meals") val meals: List<MealDto>?,
    @Json(name = "name") val name: String?
)
