/*
 * Persists notification settings in a private SharedPreferences file, storing flags as booleans
 * and times and weekday lists as Moshi JSON strings. Each public method wraps one private read or
 * write. Reads are deferred so the preferences are read at subscription time, and writes run
 * inside fromRunnable. The keys form two parallel groups, aim and workout, each with a time, a day
 * list and a status flag, plus one general status flag. All writes go through a single editor
 * created at construction.
 */
package app.account

import io.reactivex.Completable
import io.reactivex.Single
import android.content.Context
import android.content.SharedPreferences
import app.data.NotificationSettingsRepository
import com.dravera.dailypower.domain.entity.notification.DayOfWeekEntity
import com.dravera.dailypower.domain.entity.profile.NotificationTime
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class NotificationPreferences(context: Context) : NotificationSettingsRepository {

    /**
     * lazy(MoshiProvider) builds the Moshi instance on the first use of moshi and reuses it
     * afterwards; lazy's default mode synchronizes that first build.
     */
    private val moshiLazy = lazy(MoshiProvider)

    private val moshi: Moshi
        get() = moshiLazy.value

    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences("NOTIFICATION_PREFS", Context.MODE_PRIVATE)
    /**
     * One editor is kept for the object's whole lifetime. Every write puts into it and then
     * applies, so anything left in it is flushed together with the next apply or commit.
     */
    private val editor: SharedPreferences.Editor = sharedPreferences.edit()

    /**
     * Sets the workout status flag to true; isSoundEnabled reads that same key.
     */
    override fun resetNotifications(): Completable {
        return Completable.fromRunnable {
            saveWorkoutNotificationStatus()
        }
    }

    /**
     * defer reads the preferences again on each subscription rather than once when the method is
     * called.
     */
    override fun isNotificationsEnabled(): Single<Boolean> {
        return Single.defer {
            readNotificationStatus()
        }
    }

    /**
     * Reads the workout time, which updateNotificationTime writes.
     */
    override fun getNotificationTime(): Single<NotificationTime> {
        return Single.defer {
            readWorkoutTime()
        }
    }

    /**
     * Writes the workout day list, which getDaysOfWeekSetting reads back.
     */
    override fun setDaysOfWeek(days: List<DayOfWeekEntity>): Completable {
        return Completable.fromRunnable {
            saveDaysWorkout(days)
        }
    }

    /**
     * Writes the aim time, which getTimeSetting reads back.
     */
    override fun setNotificationTime(time: NotificationTime): Completable {
        return Completable.fromRunnable {
            saveAimTime(time)
        }
    }

    /**
     * Removes every key in this preferences file, including both groups and the general status.
     */
    override fun disableNotifications(): Completable {
        return Completable.fromRunnable {
            clearEditor()
        }
    }

    /**
     * Reads the aim day list, which updateDaysOfWeek writes.
     */
    override fun getDaysOfWeek(): Single<List<DayOfWeekEntity>> {
        return Single.defer {
            readDaysAim()
        }
    }

    override fun updateNotificationTime(time: NotificationTime): Completable {
        return Completable.fromRunnable {
            saveWorkoutTime(time)
        }
    }

    /**
     * Removes the workout status and the workout day list; the workout time stays stored.
     */
    override fun clearNotifications(): Completable {
        return Completable.fromRunnable {
            clearWorkout()
        }
    }

    override fun enableNotifications(): Completable {
        return Completable.fromRunnable {
            saveNotificationStatus()
        }
    }

    override fun updateDaysOfWeek(days: List<DayOfWeekEntity>): Completable {
        return Completable.fromRunnable {
            saveDaysAim(days)
        }
    }

    /**
     * Sets the aim status flag to true; isVibrationEnabled reads that key.
     */
    override fun scheduleNotifications(): Completable {
        return Completable.fromRunnable {
            saveDayAimStatus()
        }
    }

    override fun isVibrationEnabled(): Single<Boolean> {
        return Single.defer {
            readDayAimStatus()
        }
    }

    override fun isSoundEnabled(): Single<Boolean> {
        return Single.defer {
            readWorkoutNotificationStatus()
        }
    }

    /**
     * Removes the aim status and the aim day list; the aim time stays stored.
     */
    override fun toggleNotifications(): Completable {
        return Completable.fromRunnable {
            removeAimSettings()
        }
    }

    override fun getDaysOfWeekSetting(): Single<List<DayOfWeekEntity>> {
        return Single.defer {
            readDaysWorkout()
        }
    }

    override fun getTimeSetting(): Single<NotificationTime> {
        return Single.defer {
            readAimTime()
        }
    }

    private fun readNotificationStatus(): Single<Boolean> {
        // A missing key reads as false.
        val status = sharedPreferences.getBoolean(NOTIFICATION_STATUS_KEY, false)
        return Single.just(status)
    }

    private fun readAimTime(): Single<NotificationTime> {
        // A missing key yields an empty string, which Moshi cannot parse. Because this runs inside
        // defer, the resulting exception reaches the subscriber as an error.
        val time = sharedPreferences.getString(TIME_AIM_KEY, "") ?: ""
        val result = moshi.adapter(
            NotificationTime::class.java
        )
            .fromJson(time) as NotificationTime
        return Single.just(result)
    }

    private fun readWorkoutTime(): Single<NotificationTime> {
        val time = sharedPreferences.getString(TIME_WORKOUT_KEY, "") ?: ""
        val result = moshi.adapter(
            NotificationTime::class.java
        )
            .fromJson(time) as NotificationTime
        return Single.just(result)
    }

    private fun readDaysWorkout(): Single<List<DayOfWeekEntity>> {
        val daysOfWeek = sharedPreferences.getString(DAYS_OF_WEEK_WORKOUT_KEY, "") ?: ""
        // Builds the List<DayOfWeekEntity> type for Moshi, since List::class alone does not carry
        // the element type.
        val type = Types.newParameterizedType(
            List::class.java,
            DayOfWeekEntity::class.java
        )
        val adapter = moshi.adapter<List<DayOfWeekEntity>>(type)
        val days = adapter.fromJson(daysOfWeek) as List<DayOfWeekEntity>
        return Single.just(days)
    }

    private fun readDaysAim(): Single<List<DayOfWeekEntity>> {
        val daysOfWeek = sharedPreferences.getString(DAYS_OF_WEEK_AIM_KEY, "") ?: ""
        val type = Types.newParameterizedType(
            List::class.java,
            DayOfWeekEntity::class.java
        )
        val adapter = moshi.adapter<List<DayOfWeekEntity>>(type)
        val days = adapter.fromJson(daysOfWeek) as List<DayOfWeekEntity>
        return Single.just(days)
    }

    private fun readDayAimStatus(): Single<Boolean> {
        val daysOfWeek = sharedPreferences.getBoolean(DAYS_OF_WEEK_AIM_STATUS, false)
        return Single.just(daysOfWeek)
    }

    private fun readWorkoutNotificationStatus(): Single<Boolean> {
        val daysOfWeek = sharedPreferences.getBoolean(DAYS_OF_WEEK_WORKOUT_STATUS, false)
        return Single.just(daysOfWeek)
    }

    private fun saveNotificationStatus() {
        editor.putBoolean(NOTIFICATION_STATUS_KEY, true)
        // apply updates the in-memory preferences at once and writes them to disk asynchronously.
        editor.apply()
    }

    private fun saveAimTime(notificationTime: NotificationTime) {
        val adapter = moshi.adapter(
            NotificationTime::class.java
        )
        val time = adapter.toJson(notificationTime)
        editor.putString(TIME_AIM_KEY, time)
        editor.apply()
    }

    private fun saveWorkoutTime(notificationTime: NotificationTime) {
        val adapter = moshi.adapter(
            NotificationTime::class.java
        )
        val time = adapter.toJson(notificationTime)
        editor.putString(TIME_WORKOUT_KEY, time)
        editor.apply()
    }

    private fun saveDaysWorkout(daysOfWeek: List<DayOfWeekEntity>) {
        val type = Types.newParameterizedType(
            List::class.java,
            DayOfWeekEntity::class.java
        )
        val adapter = moshi.adapter<List<DayOfWeekEntity>>(type)
        val json = adapter.toJson(daysOfWeek)
        editor.putString(DAYS_OF_WEEK_WORKOUT_KEY, json)
        editor.apply()
    }

    private fun saveDaysAim(daysOfWeek: List<DayOfWeekEntity>) {
        val type = Types.newParameterizedType(
            List::class.java,
            DayOfWeekEntity::class.java
        )
        val adapter = moshi.adapter<List<DayOfWeekEntity>>(type)
        val json = adapter.toJson(daysOfWeek)
        editor.putString(DAYS_OF_WEEK_AIM_KEY, json)
        editor.apply()
    }

    private fun saveDayAimStatus() {
        editor.putBoolean(DAYS_OF_WEEK_AIM_STATUS, true)
        editor.apply()
    }

    private fun saveWorkoutNotificationStatus() {
        editor.putBoolean(DAYS_OF_WEEK_WORKOUT_STATUS, true)
        editor.apply()
    }

    private fun clearWorkout() {
        editor.remove(DAYS_OF_WEEK_WORKOUT_STATUS)
        editor.remove(DAYS_OF_WEEK_WORKOUT_KEY)
        editor.apply()
    }

    private fun removeAimSettings() {
        editor.remove(DAYS_OF_WEEK_AIM_STATUS)
        editor.remove(DAYS_OF_WEEK_AIM_KEY)
        editor.apply()
    }

    private fun clearEditor() {
        editor.clear()
        // commit writes synchronously on the calling thread, unlike the apply calls used
        // elsewhere, so the cleared file is on disk before the Completable completes.
        editor.commit()
    }

    /**
     * Stored values are looked up by these exact strings; renaming one leaves the data saved under
     * the old key unreachable.
     */
    private companion object {
        const val NOTIFICATION_STATUS_KEY = "NOTIFICATION_STATUS"
        const val TIME_AIM_KEY = "TIME_AIM"
        const val TIME_WORKOUT_KEY = "TIME_WORKOUT"
        const val DAYS_OF_WEEK_WORKOUT_KEY = "DAYS_WORKOUT"
        const val DAYS_OF_WEEK_AIM_KEY = "DAYS_AIM"
        const val DAYS_OF_WEEK_AIM_STATUS = "DAY_AIM_STATUS"
        const val DAYS_OF_WEEK_WORKOUT_STATUS = "WORKOUT_NOTIFICATION_STATUS"
    }
}
