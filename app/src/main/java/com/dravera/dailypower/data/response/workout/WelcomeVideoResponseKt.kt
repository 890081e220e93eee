/*
 * Converts a welcome video response into its domain entity, turning every null field into an empty
 * string so the entity never holds null. A missing value and an empty one therefore look the same
 * afterwards.
 */
@file:JvmName("WelcomeVideoResponseKt")

package com.dravera.dailypower.data.response.workout

import com.dravera.dailypower.domain.entity.workout.WelcomeVideoEntity

fun WelcomeVideoResponse.toEntity(): WelcomeVideoEntity {
    return WelcomeVideoEntity(
        name = name ?: "",
        subName = subName ?: "",
        videoPreview = videoPreview ?: "",
        video = video ?: "",
        description = description ?: ""
    )
}
