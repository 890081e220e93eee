/*
 * Keeps reminder settings and alarms in step for two reminders, an aim reminder and a workout
 * reminder: it stores their days and times, schedules or cancels the matching alarms, and reads
 * back status objects. In every chain that touches an alarm, the alarm Completable is subscribed
 * only after the repository step completes. Each public method subscribes on io and delivers on
 * the main thread. Status reads fetch a flag first and load days and time only when that flag is
 * true.
 */
package app.di3

import io.reactivex.Completable
import io.reactivex.Single
import app.data.NotificationSettingsRepository
import com.dravera.dailypower.domain.entity.notification.DayOfWeekEntity
import com.dravera.dailypower.domain.entity.notification.NotificationStatus
import com.dravera.dailypower.domain.entity.notification.NotificationStatuses
import com.dravera.dailypower.domain.entity.profile.NotificationTime
import notification.alarm.NotificationScheduler
import java.util.Calendar

class NotificationUseCase(
    private val notificationRepository: NotificationSettingsRepository,
    private val notificationAlarmManager: NotificationScheduler
) : BaseUseCase() {

    /**
     * Both default setups store this one-element list, so a fresh default covers Monday only.
     */
    private val defaultDays = listOf(DayOfWeekEntity.MONDAY)

    /**
     * Each call makes a new Calendar set to the current moment in the default time zone and hands
     * it to time's getCalendarTime, whose result goes to scheduleAimAlarm.
     */
    private fun scheduleAimAlarmCalendar(time: NotificationTime): Completable {
        val calendar = Calendar.getInstance()
        return notificationAlarmManager.scheduleAimAlarm(time.getCalendarTime(calendar))
    }

    /**
     * Calls scheduleWorkoutAlarm at the given time.
     */
    private fun scheduleWorkoutAlarmCalendar(time: NotificationTime): Completable {
        val calendar = Calendar.getInstance()
        return notificationAlarmManager.scheduleWorkoutAlarm(time.getCalendarTime(calendar))
    }

    /**
     * Matches scheduleAimAlarmCalendar step for step; setDefaultDayAim uses this one and
     * updateTime uses the other.
     */
    private fun scheduleAimAlarmAt(time: NotificationTime): Completable {
        val calendar = Calendar.getInstance()
        return notificationAlarmManager.scheduleAimAlarm(
            time.getCalendarTime(calendar)
        )
    }

    /**
     * Same call as scheduleWorkoutAlarmCalendar. It schedules the workout alarm.
     */
    private fun scheduleWorkoutAlarmAt(time: NotificationTime): Completable {
        val calendar = Calendar.getInstance()
        return notificationAlarmManager.scheduleWorkoutAlarm(
            time.getCalendarTime(calendar)
        )
    }

    /**
     * With status true, days and time are read together and combined. With false, nothing is read
     * and the result holds only the flag; for example, false gives NotificationStatus(false) at
     * once.
     */
    private fun applyNotificationToggle(status: Boolean): Single<NotificationStatus> {
        return if (status)
            notificationRepository.getDaysOfWeek()
                .zipWith(notificationRepository.getTimeSetting()) { days, time -> buildStatus(status, days, time) }
        else
            Single.just(NotificationStatus(status))
    }

    private fun buildStatus(
        status: Boolean,
        days: List<DayOfWeekEntity>,
        time: NotificationTime
    ): NotificationStatus {
        return NotificationStatus(status, days, time)
    }

    private fun buildNotificationStatuses(
        status: Boolean,
        workout: Boolean,
        dayAim: Boolean
    ): NotificationStatuses {
        return NotificationStatuses(status, workout, dayAim)
    }

    /**
     * Same shape as applyNotificationToggle, but it reads getDaysOfWeekSetting and
     * getNotificationTime instead of getDaysOfWeek and getTimeSetting.
     */
    private fun applyWorkoutToggle(status: Boolean): Single<NotificationStatus> {
        return if (status)
            notificationRepository.getDaysOfWeekSetting()
                .zipWith(notificationRepository.getNotificationTime()) { days, time -> buildStatusFromDays(status, days, time) }
        else
            Single.just(NotificationStatus(status))
    }

    private fun buildStatusFromDays(
        status: Boolean,
        days: List<DayOfWeekEntity>,
        time: NotificationTime
    ): NotificationStatus {
        return NotificationStatus(status, days, time)
    }

    /**
     * Only cancelDayAim uses this, passing the isSoundEnabled value: true calls
     * toggleNotifications and false calls disableNotifications.
     */
    private fun selectWorkoutAlarm(workoutStatus: Boolean): Completable {
        return if (workoutStatus) notificationRepository.toggleNotifications()
        else notificationRepository.disableNotifications()
    }

    /**
     * Only disableDayAimAlarm uses this, passing the isVibrationEnabled value: true calls
     * clearNotifications and false calls disableNotifications.
     */
    private fun selectDayAimAlarm(dayAimStatus: Boolean): Completable {
        return if (dayAimStatus) notificationRepository.clearNotifications()
        else notificationRepository.disableNotifications()
    }

    fun updateDays(days: List<DayOfWeekEntity>): Completable {
        return notificationRepository.updateDaysOfWeek(days).applySchedulers()
    }

    /**
     * scheduleAimAlarmCalendar runs inside a lambda, so it is not called while this chain is being
     * built.
     */
    fun updateTime(time: NotificationTime): Completable {
        // If setNotificationTime fails, no alarm is scheduled and the error reaches the
        // subscriber.
        return notificationRepository
            .setNotificationTime(time)
            .andThen(Completable.defer { scheduleAimAlarmCalendar(time) })
            .applySchedulers()
    }

    /**
     * Stores the workout time and then schedules the workout alarm. Because of defer,
     * Calendar.getInstance inside reads the clock at subscription, after the write.
     */
    fun updateWorkoutTime(time: NotificationTime): Completable {
        return notificationRepository
            .updateNotificationTime(time)
            .andThen(Completable.defer { scheduleWorkoutAlarmCalendar(time) })
            .applySchedulers()
    }

    fun updateWorkoutDays(days: List<DayOfWeekEntity>): Completable {
        return notificationRepository.setDaysOfWeek(days).applySchedulers()
    }

    /**
     * Each step waits for the one before it: enableNotifications, then the whole aim setup, then
     * the whole workout setup, and a failure stops the rest. The nested chains carry their own
     * schedulers, so each hop passes through the main thread and back to io.
     */
    fun setDefaults(): Completable {
        return notificationRepository
            .enableNotifications()
            .andThen(setDefaultDayAim())
            .andThen(setDefaultWorkout2())
            .applySchedulers()
    }

    /**
     * After the default NotificationTime is written, the time is read back through getTimeSetting
     * and the aim alarm is scheduled from that stored value.
     */
    fun setDefaultDayAim(): Completable {
        return notificationRepository
            .scheduleNotifications()
            .andThen(notificationRepository.updateDaysOfWeek(defaultDays))
            .andThen(notificationRepository.setNotificationTime(NotificationTime()))
            .andThen(notificationRepository.getTimeSetting().flatMapCompletable { scheduleAimAlarmAt(it) })
            .applySchedulers()
    }

    /**
     * This mirrors setDefaultDayAim for workouts. The alarm set here is the workout alarm, through
     * scheduleWorkoutAlarmAt.
     */
    fun setDefaultWorkout2(): Completable {
        return notificationRepository
            .resetNotifications()
            .andThen(notificationRepository.setDaysOfWeek(defaultDays))
            .andThen(notificationRepository.updateNotificationTime(NotificationTime()))
            .andThen(notificationRepository.getNotificationTime().flatMapCompletable { scheduleWorkoutAlarmAt(it) })
            .applySchedulers()
    }

    fun getDayAimStatus(): Single<NotificationStatus> {
        return notificationRepository.isVibrationEnabled().flatMap { applyNotificationToggle(it) }.applySchedulers()
    }

    fun getNotificationStatuses(): Single<NotificationStatuses> {
        // zip keeps argument order: isNotificationsEnabled becomes status, isSoundEnabled becomes
        // workout and isVibrationEnabled becomes dayAim. Any failing source fails the whole
        // result.
        return Single.zip(
            notificationRepository.isNotificationsEnabled(),
            notificationRepository.isSoundEnabled(),
            notificationRepository.isVibrationEnabled(),
            { status: Boolean, workout: Boolean, dayAim: Boolean ->
                buildNotificationStatuses(status, workout, dayAim)
            }
        ).applySchedulers()
    }

    fun getWorkoutStatus(): Single<NotificationStatus> {
        return notificationRepository.isSoundEnabled().flatMap { applyWorkoutToggle(it) }.applySchedulers()
    }

    fun cancelDayAim(): Completable {
        // The isSoundEnabled flag picks the repository call, and the aim alarm is cancelled only
        // after that call completes.
        return notificationRepository
            .isSoundEnabled()
            .flatMapCompletable { selectWorkoutAlarm(it) }
            .andThen(notificationAlarmManager.cancelAimAlarm())
            .applySchedulers()
    }

    fun disableWorkoutAlarm(): Completable {
        // The setting is disabled first, then the aim alarm and then the workout alarm are
        // cancelled; an error at any step skips the steps after it.
        return notificationRepository
            .disableNotifications()
            .andThen(notificationAlarmManager.cancelAimAlarm())
            .andThen(notificationAlarmManager.cancelWorkoutAlarm())
            .applySchedulers()
    }

    fun disableDayAimAlarm(): Completable {
        // The isVibrationEnabled flag picks clearNotifications or disableNotifications, and only
        // after that is the workout alarm cancelled.
        return notificationRepository
            .isVibrationEnabled()
            .flatMapCompletable { selectDayAimAlarm(it) }
            .andThen(notificationAlarmManager.cancelWorkoutAlarm())
            .applySchedulers()
    }
}
