/*
 * Carries a welcome video's texts and links, each of which may be null.
 */
package com.dravera.dailypower.data.response.workout

data class WelcomeVideoResponse(
    val name: String?,
    val subName: String?,
    val videoPreview: String?,
    val video: String?,
    val description: String?
)
