/*
 * Moshi maps each JSON key to the matching property; every field is nullable, so a meal with
 * missing keys still decodes.
 */
package app.diet.dto

import com.squareup.moshi.Json

data class MealDto(
    @Json(name = "image") val image: String?,
    @Json(name = "calories") val calories: String?,
    @Json(name = "description") val description: String?,
    @Json(name = "id") val id: Int?,
    @Json(name = "name") val name: String?,
    @Json(name = "video") val video: String?,
    @Json(name = "videoPreview") val videoPreview: String?
)
