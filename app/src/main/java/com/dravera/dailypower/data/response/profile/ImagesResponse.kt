/*
 * Holds two nullable image strings, before and after; either may be absent.
 */
package com.dravera.dailypower.data.response.profile

data class ImagesResponse(
    val before: String?,
    val after: String?
)
