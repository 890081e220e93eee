/*
 * Pairs two nullable strings, before and after, either of which may be absent.
 */
package com.dravera.dailypower.domain.entity.profile

data class ImagesEntity(
    val before: String?,
    val after: String?
)
