/*
 * Holds portions, which hold meals; unlike the other fields, video and videoPreview are declared
 * non-null.
 */
package app.diet.dto

import com.squareup.moshi.Json

data class RationDto(
    @Json(name = "description") val description: String?,
    @Json(name = "id") val id: Int?,
    @Json(name = "name") val name: String?,
    @Json(name = "portions") val portions: List<PortionDto>?,
    @Json(name = "video") val video: String,
    @Json(name = "videoPreview") val videoPreview: String
)
