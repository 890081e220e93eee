/*
 * Holds a course description: a title with an optional description and image.
 */
package com.dravera.dailypower.domain.entity.workout

class WorkoutCourseDescription(
    val title: String,
    val description: String?,
    val image: String?
)
