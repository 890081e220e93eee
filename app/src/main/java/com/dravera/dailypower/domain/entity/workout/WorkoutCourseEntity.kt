/*
 * Plain course data holding nested weeks; if omitted, isAvailable defaults to false and
 * extraDescriptions to an empty list.
 */
package com.dravera.dailypower.domain.entity.workout

class WorkoutCourseEntity(
    val id: Int,
    val name: String,
    val sort: Int,
    val image: String?,
    val description: String?,
    val videoPreview: String?,
    val video: String?,
    val weeks: List<WorkoutWeekEntity>,
    val isCompleted: Boolean,
    val isAvailable: Boolean = false,
    val extraDescriptions: List<WorkoutCourseDescription> = listOf()
) {
}
