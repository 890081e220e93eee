/*
 * Links a course record to its workout course id and the availability of each plan.
 */
package com.dravera.dailypower.domain.entity.progress

class CourseProgressEntity(
    val id: Int,
    val workoutCourseId: Int,
    val plans: List<PlanAvailabilityEntity>
)
