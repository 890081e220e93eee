/*
 * Describes one free day and its trainings; Moshi maps the dayIndex key to index, and id defaults
 * to 0.
 */
package com.dravera.dailypower.data.response.workout

import com.squareup.moshi.Json

data class FreeDayResponse(
    @Json(name = "dayIndex") val index: Int,
    val id: Int? = 0,
    val name: String,
    val trainings: List<TrainingResponse>
)
