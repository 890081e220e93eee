/*
 * Notification setting with on/off flag, chosen days and time, defaulting to off with no days.
 */
package com.dravera.dailypower.domain.entity.notification

import com.dravera.dailypower.domain.entity.profile.NotificationTime

data class NotificationStatus(
    val status: Boolean = false,
    val days: List<DayOfWeekEntity> = listOf(),
    val time: NotificationTime = NotificationTime()
)
