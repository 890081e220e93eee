/*
 * Wraps the list of workout sets for a result, already typed as domain entities.
 */
package com.dravera.dailypower.data.response.workout

import com.dravera.dailypower.domain.entity.workout.WorkoutSetEntity

class WorkoutSetResultResponse (
    val workoutSets: List<WorkoutSetEntity>
)
