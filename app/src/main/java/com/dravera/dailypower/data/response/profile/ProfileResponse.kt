/*
 * Pairs a required email with an ImagesResponse whose two strings may be null.
 */
package com.dravera.dailypower.data.response.profile

data class ProfileResponse(
    val email: String,
    val images: ImagesResponse
)
