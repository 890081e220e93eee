/*
 * Represents a task by id, name and completion flag, all read-only.
 */
package com.dravera.dailypower.domain.entity.planner

data class TaskEntity(
    val id: Int,
    val name: String,
    val isCompleted: Boolean
)
