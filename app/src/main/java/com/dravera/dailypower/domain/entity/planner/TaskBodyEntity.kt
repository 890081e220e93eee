/*
 * Carries a task name and a completion flag that defaults to false when omitted.
 */
package com.dravera.dailypower.domain.entity.planner

data class TaskBodyEntity(
    val name: String,
    val isCompleted: Boolean = false
)
