/*
 * Holds a free plan id and its completion flag; both may be null.
 */
package com.dravera.dailypower.data.response.workout

data class FreePlanProgressResponse(
    val freePlanId: Int?,
    val isCompleted: Boolean?
)
