/*
 * Groups a reason with its ReasonMotivationResponse list; unlike those entries, its videoPreview
 * is non-null.
 */
package com.dravera.dailypower.data.response.reason

data class ReasonResponse(
    val id: Int,
    val name: String,
    val motivations: List<ReasonMotivationResponse>,
    val video: String,
    val description: String,
    val videoPreview: String
)
