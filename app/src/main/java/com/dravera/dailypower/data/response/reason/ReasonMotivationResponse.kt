/*
 * Flat record for one motivation item; only videoPreview may be null here.
 */
package com.dravera.dailypower.data.response.reason

data class ReasonMotivationResponse(
    val id: Int,
    val video: String,
    val sort: Int,
    val name: String,
    val videoPreview: String?
)
