/*
 * Carries only a mission name, with no id or completion flag.
 */
package com.dravera.dailypower.domain.entity.planner

data class MissionBodyEntity(
    val name: String
)
