/*
 * Holds three on/off flags: status, workout and dayAim.
 */
package com.dravera.dailypower.domain.entity.notification

data class NotificationStatuses(
    val status: Boolean,
    val workout: Boolean,
    val dayAim: Boolean
)
