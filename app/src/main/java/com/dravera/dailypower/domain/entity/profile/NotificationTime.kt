/*
 * Stores the hour and minute of a daily notification, read from the JSON keys Hour and Minute and
 * defaulting to 9:00. It can format itself as text or give the epoch millis of its next
 * occurrence.
 */
package com.dravera.dailypower.domain.entity.profile

import com.squareup.moshi.Json
import java.io.Serializable
import java.util.Calendar

class NotificationTime(
    @Json(name = "Hour") val hour: Int = 9,
    @Json(name = "Minute") val minute: Int = 0
): Serializable {
    fun format(): String {
        // Only minutes are zero-padded, so hour 9 and minute 5 format as 9:05.
        val formattedMinutes = String.format("%02d", this.minute)
        return "$hour:$formattedMinutes"
    }

    fun getCalendarTime(calendar: Calendar): Long {
        val currentHour: Int = calendar[Calendar.HOUR_OF_DAY]
        val currentMinutes: Int = calendar[Calendar.MINUTE]
        // The result starts from the current system time with only hour and minute replaced, while
        // the passed calendar is used just for comparison.
        val alarmCalendar = Calendar.getInstance()
        alarmCalendar[Calendar.HOUR_OF_DAY] = this.hour
        alarmCalendar[Calendar.MINUTE] = this.minute

        // A time that has already passed today moves to tomorrow: at 10:30, a 9:00 target gets 24
        // hours added, while an exact hour and minute match stays today.
        if (currentHour > this.hour) {
            alarmCalendar.add(Calendar.HOUR, 24)
        } else if (currentHour == this.hour && currentMinutes > this.minute) {
            alarmCalendar.add(Calendar.HOUR, 24)
        }

        return alarmCalendar.getTimeInMillis()
    }
}
