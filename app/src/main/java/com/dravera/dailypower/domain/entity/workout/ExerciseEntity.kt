/*
 * An exercise's display data; name, videoPreview and video are required, and every other field is
 * nullable.
 */
package com.dravera.dailypower.domain.entity.workout

class ExerciseEntity(
    val name: String,
    val videoPreview: String,
    val video: String,
    val withWeight: Boolean?,
    val level: Int?,
    val description: String?,
    val detailedVideo: String?
)
