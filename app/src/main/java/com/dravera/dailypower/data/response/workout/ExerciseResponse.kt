/*
 * Names one exercise; its video and videoPreview strings may both be null.
 */
package com.dravera.dailypower.data.response.workout

data class ExerciseResponse(
    val name: String,
    val videoPreview: String?,
    val video: String?
)
