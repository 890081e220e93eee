/*
 * One motivation clip: video is required here and videoPreview is nullable.
 */
package com.dravera.dailypower.domain.entity.reason

class ReasonMotivationEntity(
    val id: Int,
    val video: String,
    val sort: Int,
    val name: String,
    val videoPreview: String?
)
