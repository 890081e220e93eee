/*
 * Lists the three kinds of training category: rest, exercise and group.
 */
package com.dravera.dailypower.domain.entity.workout

enum class TrainingCategoryType {
    rest, exercise, group
}
