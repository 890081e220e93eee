/*
 * Pairs a motivation with how its row is drawn, PREVIEW by default; as a data class, two items are
 * equal when both fields match.
 */
package com.dravera.dailypower.presentation.model

import com.dravera.dailypower.domain.entity.reason.ReasonMotivationEntity

/**
 * A motivation of the reasons list, shown as its preview or playing its video.
 */
data class ReasonItem(
    val training: ReasonMotivationEntity,
    val type: ReasonItemType = ReasonItemType.PREVIEW
) {
    enum class ReasonItemType { PREVIEW, VIDEO }
}
