/*
 * A reason with its list of motivations; video may be null, videoPreview may not.
 */
package com.dravera.dailypower.domain.entity.reason

class ReasonEntity(
    val id: Int,
    val name: String,
    val motivations: List<ReasonMotivationEntity>,
    val video: String?,
    val description: String,
    val videoPreview: String
)
