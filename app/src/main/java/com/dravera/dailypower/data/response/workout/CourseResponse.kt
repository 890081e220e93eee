/*
 * Describes a course where only id and name are required; a null plans list is distinct from an
 * empty one.
 */
package com.dravera.dailypower.data.response.workout

data class CourseResponse(
    val id: Int,
    val name: String,
    val sort: Int?,
    val image: String?,
    val subName: String?,
    val description: String?,
    val video: String?,
    val plans: List<PlanResponse>?,
    val isFree: Boolean?
)
