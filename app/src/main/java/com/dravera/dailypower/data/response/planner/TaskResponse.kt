/*
 * Same shape as MissionResponse: id, name, completion flag, compared by value.
 */
package com.dravera.dailypower.data.response.planner

data class TaskResponse(val id: Int, val name: String, val isCompleted: Boolean)
