/*
 * Drives reminders through a logged-in user's settings and checks three things: the preferences
 * they persist, the alarms the app schedules and the notification that a firing shows. switchAllOn
 * must run before any reminder row is tapped, because the rows only appear once reminders are on.
 * openReminder then opens one row's screen, and addDay edits its day list through the days sheet.
 * alarms() reads Robolectric's shadow AlarmManager keyed by PendingIntent request code. The last
 * test skips the UI and calls the repository and scheduler directly.
 */
package app.notification

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.account.BackendRunner
import app.dialog.DaysBottomSheet
import app.dialog.TimePickerBottomSheet
import com.dravera.dailypower.app.DailyPowerApp
import com.dravera.dailypower.domain.entity.notification.DayOfWeekEntity
import com.dravera.dailypower.domain.entity.notification.currentDay
import com.dravera.dailypower.presentation.activity.main.MainActivity
import com.dravera.next.R
import com.shawnlin.numberpicker.NumberPicker
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import ui.profile.LoggedIn
import java.util.Calendar
import java.util.concurrent.atomic.AtomicInteger

/** The reminders: the settings switch, the two reminder screens, the alarm and its notification. */
@RunWith(BackendRunner::class)
class NotificationJobsTest {
    /**
     * Lazy, so an account is created and logged in only when a test first uses user; the
     * alarm-firing test never does.
     */
    private val user by lazy { LoggedIn("reminders${next.incrementAndGet()}@mail.example.com") }
    private val launcher get() = user.launcher
    private val app = RuntimeEnvironment.getApplication() as DailyPowerApp
    private val prefs = app.getSharedPreferences("NOTIFICATION_PREFS", Context.MODE_PRIVATE)
    /**
     * Shadows the application's own AlarmManager, the same one the app schedules on.
     */
    private val alarmManager = shadowOf(app.getSystemService(AlarmManager::class.java))

    /** The pending alarms by request code (1 the daily aim, 2 the workout), with their times. */
    private fun alarms() = alarmManager.scheduledAlarms.associate { shadowOf(it.operation).requestCode to it.triggerAtTime }

    private fun text(id: Int) = user.view<TextView>(id).text.toString()

    /**
     * Idles after back so the back-stack pop has finished before the next view lookup.
     */
    private fun back() = user.main.onBackPressedDispatcher.onBackPressed().also { launcher.idle() }

    private fun switchAllOn() {
        user.openSettings()
        user.tap(R.id.notifications_switch)
        // The workout reminder row only shows while reminders are on, so its visibility marks the
        // switch's effect.
        launcher.waitUntil { user.view<View>(R.id.rate).visibility == View.VISIBLE }
    }

    /** Opens a reminder screen from its row in settings, with all reminders on, once it has read its days. */
    private fun openReminder(row: Int, title: Int) {
        switchAllOn()
        user.tap(row)
        assertEquals(app.getString(title), user.view<TextView>(R.id.title).text)
        // The date label stays empty until the screen has read its stored days.
        launcher.waitUntil { text(R.id.labelDate).isNotEmpty() }
    }

    /** Adds the day at the position (Monday is 0) in the days sheet and saves the choice. */
    private fun addDay(position: Int) {
        user.tap(R.id.bodyDateSelector)
        // The latest dialog is the days sheet the tap just opened. Position 0 is Monday, so
        // position 2 is Wednesday.
        val days = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.daysList)
        (days.findViewHolderForAdapterPosition(position)!!.itemView as CheckBox).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.daysSaveButton).performClick()
    }

    @Test
    fun theSettingsSwitchTurnsBothRemindersOnAndOffAndTheirRowsOpenTheirScreens() {
        user.openSettings()
        // The daily-aim row is hidden while reminders are off.
        launcher.waitUntil { user.view<View>(R.id.feedback).visibility == View.GONE }

        user.tap(R.id.notifications_switch)
        launcher.waitUntil { user.view<View>(R.id.rate).visibility == View.VISIBLE }
        assertEquals(listOf("On", "On"), listOf(text(R.id.workout_status), text(R.id.day_aim_status)))
        // Turning all on schedules both the daily aim (1) and the workout (2).
        assertEquals(setOf(1, 2), alarms().keys)
        user.tap(R.id.rate)
        assertTrue(user.shown() is WorkoutNotificationFragment)
        back()
        user.tap(R.id.feedback)
        assertTrue(user.shown() is DayAimNotificationFragment)
        back()

        user.tap(R.id.notifications_switch)
        launcher.waitUntil { user.view<View>(R.id.rate).visibility == View.GONE }
        assertEquals(listOf("Off", "Off"), listOf(text(R.id.workout_status), text(R.id.day_aim_status)))
        assertTrue(alarms().isEmpty())
        // Turning all off clears every key in the reminder preferences file, not just the
        // statuses.
        assertTrue(prefs.all.isEmpty())
    }

    @Test
    fun theDailyAimScreenStoresItsDaysAndTimeAndSetsOrCancelsItsAlarm() {
        openReminder(R.id.feedback, R.string.label_notif_aim)

        addDay(2)
        // Monday is already chosen before the tap, so adding position 2 stores Monday and
        // Wednesday as a JSON array.
        launcher.waitUntil { prefs.getString("DAYS_AIM", "") == "[\"MONDAY\",\"WEDNESDAY\"]" }

        user.tap(R.id.bodyTimeSelector)
        ShadowDialog.getLatestDialog().findViewById<NumberPicker>(R.id.hourPicker).value = 7
        ShadowDialog.getLatestDialog().findViewById<NumberPicker>(R.id.minutePicker).value = 30
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.timeSaveButton).performClick()
        launcher.waitUntil { text(R.id.labelTime) == "7:30" }
        // Reads request code 1's trigger time back into local hour and minute fields.
        val at = Calendar.getInstance().apply { timeInMillis = alarms().getValue(1) }
        assertEquals(listOf(7, 30), listOf(at[Calendar.HOUR_OF_DAY], at[Calendar.MINUTE]))
        // The chosen time is stored as a JSON object with Hour and Minute fields.
        assertEquals("{\"Hour\":7,\"Minute\":30}", prefs.getString("TIME_AIM", null))

        user.tap(R.id.swNotification)
        launcher.waitUntil { user.view<View>(R.id.bodyDateSelector).visibility == View.GONE }
        // Turning off the daily aim removes only its alarm and its status key; the workout's
        // status stays true.
        assertFalse(alarms().containsKey(1))
        assertFalse(prefs.contains("DAY_AIM_STATUS"))
        assertTrue(prefs.getBoolean("WORKOUT_NOTIFICATION_STATUS", false))
        user.tap(R.id.swNotification)
        launcher.waitUntil { alarms().containsKey(1) }
    }

    @Test
    fun theWorkoutScreenStoresItsDaysAndTurnsItsAlarmOff() {
        openReminder(R.id.rate, R.string.label_notif_workout)

        addDay(1)
        // Position 1 is Tuesday, added to the Monday already chosen.
        launcher.waitUntil { prefs.getString("DAYS_WORKOUT", "") == "[\"MONDAY\",\"TUESDAY\"]" }

        user.tap(R.id.swNotification)
        launcher.waitUntil { !alarms().containsKey(2) }
        assertEquals(setOf(1), alarms().keys)
        // Turning off the workout drops its day list from the preferences, while the daily aim
        // keeps its alarm and status.
        assertFalse(prefs.contains("DAYS_WORKOUT"))
        assertTrue(prefs.getBoolean("DAY_AIM_STATUS", false))
    }

    @Test
    fun theDayAndTimePickersSurviveTheScreenBeingRecreated() {
        switchAllOn()
        user.tap(R.id.feedback)
        user.tap(R.id.bodyDateSelector)
        user.tap(R.id.bodyTimeSelector)

        // Recreation destroys and rebuilds the activity, so the open sheets must be restored by
        // the fragment manager to be found below.
        user.controller.recreate()
        launcher.idle()

        val sheets = user.main.supportFragmentManager.fragments
        assertTrue(sheets.any { it is DaysBottomSheet } && sheets.any { it is TimePickerBottomSheet })
        // Only the hour is changed, so the minute stays 0 in what is stored.
        ShadowDialog.getLatestDialog().findViewById<NumberPicker>(R.id.hourPicker).value = 8
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.timeSaveButton).performClick()
        launcher.waitUntil { prefs.getString("TIME_AIM", "") == "{\"Hour\":8,\"Minute\":0}" }
    }

    @Test
    fun anAlarmNotifiesOnItsOwnDaysOnlyAndEachFiringArmsTheNextDay() {
        val repository = app.appComponent.notificationSettingsRepository()
        val scheduler = app.appComponent.notificationScheduler()
        // Any day other than today, so one reminder is due and the other is not.
        val other = DayOfWeekEntity.values().first { it != currentDay }
        // Per the assertions below, the list passed to updateDaysOfWeek governs the daily aim (1)
        // and the one passed to setDaysOfWeek governs the workout (2).
        repository.updateDaysOfWeek(listOf(currentDay)).blockingAwait()
        repository.setDaysOfWeek(listOf(other)).blockingAwait()
        scheduler.scheduleAimAlarm(AT).blockingAwait()
        scheduler.scheduleWorkoutAlarm(AT).blockingAwait()
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // The io scheduler is swapped for trampoline so the work started by each firing runs
        // synchronously inside fireAlarm. The reset in finally restores normal schedulers even if
        // a firing throws.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        try {
            repeat(2) {
                // toList copies the alarms, because each firing reschedules and so changes the
                // live list being iterated.
                alarmManager.scheduledAlarms.toList().forEach(alarmManager::fireAlarm)
                ShadowLooper.idleMainLooper()
            }
        } finally {
            RxJavaPlugins.reset()
        }

        // Each of the two firings moves an alarm one day on, so both end at AT plus two days
        // whether or not they notified.
        assertEquals(mapOf(1 to AT + 2 * DAY, 2 to AT + 2 * DAY), alarms())
        assertNull(notifications.getNotification(2))
        val shown = notifications.getNotification(1)
        assertEquals(app.getString(R.string.label_notif_aim), shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // Sending the notification's content intent must start MainActivity.
        shown.contentIntent.send()
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    companion object {
        private const val AT = 1_900_000_000_000L
        /**
         * Milliseconds in 24 hours: 86,400,000.
         */
        private const val DAY = 24 * 60 * 60 * 1000L
        private val next = AtomicInteger()
    }
}
