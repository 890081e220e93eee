/*
 * Represents a mission by id, a name that can be reassigned, and a completion flag.
 */
package com.dravera.dailypower.domain.entity.planner

data class MissionEntity(
    val id: Int,
    var name: String,
    val isCompleted: Boolean,
)
