/*
 * Workout display data where every field, including image and video, is required and non-null.
 */
package com.dravera.dailypower.domain.entity.workout

class WorkoutEntity(
    val id: Int,
    val sort: Int,
    val name: String,
    val image: String,
    val subName: String,
    val description: String,
    val video: String
)
