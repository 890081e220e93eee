package com.dravera.dailypower.domain.entity.workout

/**
 * The body of the complete-training call.
 */
class TrainingCompletionEntity(
    val exerciseSets: List<SetCompletionEntity>
)
