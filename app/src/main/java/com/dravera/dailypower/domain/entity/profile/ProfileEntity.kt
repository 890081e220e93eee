/*
 * Bundles a profile email with its before and after image strings.
 */
package com.dravera.dailypower.domain.entity.profile

data class ProfileEntity(
    val email: String,
    val images: ImagesEntity
)
