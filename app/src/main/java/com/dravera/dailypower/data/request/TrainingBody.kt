/*
 * Request body with one completion flag that defaults to true.
 */
package com.dravera.dailypower.data.request

class TrainingBody(val isCompleted: Boolean = true)
