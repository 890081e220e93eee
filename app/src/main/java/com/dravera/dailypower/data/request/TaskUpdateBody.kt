/*
 * Request body pairing a name with a completion flag, compared by value.
 */
package com.dravera.dailypower.data.request

data class TaskUpdateBody(val name: String, val isCompleted: Boolean)
