/*
 * Records one completed set's results, each as a plain integer.
 */
package com.dravera.dailypower.domain.entity.workout

class SetCompletionEntity(
    val setNumber: Int,
    val repCount: Int,
    val weight: Int,
    val repTime: Int,
    val project: Int
)
