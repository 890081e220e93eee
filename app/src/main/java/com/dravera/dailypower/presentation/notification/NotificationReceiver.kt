/*
 * Handles alarm broadcasts that carry notification text. It shows that text only when today is one
 * of the user's chosen days for that kind of alarm, then sets the same alarm again for the next
 * day. onReceive injects the repository, crash reporter and scheduler first, because every other
 * method reads them. The intent's request code decides both which day list is read and which alarm
 * is set again. The day check runs on an io thread and the notification is posted on the main
 * thread. Rescheduling starts at once and does not wait for that check.
 */
package com.dravera.dailypower.presentation.notification

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import app.crash.CrashReporter
import app.data.NotificationSettingsRepository
import com.dravera.dailypower.app.DailyPowerApp
import com.dravera.dailypower.domain.entity.notification.DayOfWeekEntity
import com.dravera.dailypower.domain.entity.notification.currentDay
import com.dravera.dailypower.presentation.activity.main.MainActivity
import com.dravera.next.R
import androidx.core.app.NotificationCompat
import javax.inject.Inject
import notification.alarm.NotificationScheduler
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class NotificationReceiver : BroadcastReceiver() {

    companion object {
        const val EXTRA_CONTENT_NAME = "EXTRA_CONTENT_NAME"
        const val EXTRA_CONTENT_TIME = "EXTRA_CONTENT_TIME"
        /**
         * Key for the Int request code, which is also used as the notification id and the channel
         * id.
         */
        const val REQUEST_CODE_NAME = "REQUEST_CODE_NAME"
    }

    @Inject lateinit var notificationRepository: NotificationSettingsRepository
    @Inject lateinit var crashlytics: CrashReporter
    @Inject lateinit var notificationScheduler: NotificationScheduler

    private fun logError(error: Throwable) {
        crashlytics.logError(error)
    }
    
    /**
     * INTERVAL_DAY is 86,400,000 ms, so a time of 08:00 on one day gives 08:00 on the next day.
     */
    private fun nextDayMillis(timeMillis: Long): Long = timeMillis + AlarmManager.INTERVAL_DAY


    private fun loadDays(requestCode: Int?)
            : Single<List<DayOfWeekEntity>> {
        // The aim request code reads the daily-aim day list. Any other code, null included, reads the
        // workout day list.
        return when(requestCode) {
            NotificationScheduler.REQUEST_CODE_AIM -> notificationRepository.getDaysOfWeek()
            else -> notificationRepository.getDaysOfWeekSetting()
        }
    }

    /**
     * Must run before any injected field is read; the cast throws if the application is not a
     * DailyPowerApp.
     */
    private fun injectDependencies(context: Context) {
        (context.applicationContext as DailyPowerApp).appComponent.inject(this)
    }

    /**
     * An empty list gives false, so no notification is shown.
     */
    private fun containsToday(days: List<DayOfWeekEntity>) = days.contains(currentDay)

    private fun showNotification(requestCode: Int, context: Context, content: String) {
        val intent = Intent(context, MainActivity::class.java).apply {
            // Together these flags open MainActivity as the root of a new task and clear any
            // existing task of the app.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        }
        // With request code 0 and FLAG_UPDATE_CURRENT, every notification from this receiver
        // reuses one PendingIntent, which is updated in place.
        val pendingIntent = PendingIntent.getActivity(context, 0,
                intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        // The channel id is the request code as text and matches the channel created below, so aim
        // and workout notifications go to separate channels.
        val builder = NotificationCompat.Builder(context, requestCode.toString())
                .setSmallIcon(R.drawable.logo_png)
                .setContentText(content)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
                .setDefaults(0)

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Notification channels exist only from API 26; on older versions the builder's settings
        // are used alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel(requestCode.toString(),
                    context.getString(R.string.app_name), importance)
            channel.description = content
            notificationManager.createNotificationChannel(channel)
        }
        // Because the request code is the id, a new notification of the same kind replaces the
        // earlier one.
        notificationManager.notify(requestCode, builder.build())
    }

    private fun scheduleAlarm(timeMillis: Long, requestCode: Int) {
        // The aim code re-arms the aim alarm and every other code the workout alarm, each one day after
        // the received time rather than after now.
        if (requestCode == NotificationScheduler.REQUEST_CODE_AIM) {
            // The returned Disposable is not kept; errors go to the crash reporter.
            notificationScheduler.scheduleAimAlarm(nextDayMillis(timeMillis)).subscribe({}, ::logError)
        } else {
            notificationScheduler.scheduleWorkoutAlarm(nextDayMillis(timeMillis)).subscribe({}, ::logError)
        }
    }

    @SuppressLint("CheckResult")
    override fun onReceive(context: Context, intent: Intent?) {
        injectDependencies(context)
        // If there is no content name, nothing runs, so no notification is shown and the alarm is
        // not set again.
        intent?.getStringExtra(EXTRA_CONTENT_NAME)?.let { contentName ->
            val requestCode = intent.getIntExtra(REQUEST_CODE_NAME, NotificationScheduler.REQUEST_CODE_AIM)
            // A missing time gives 0, so the next alarm is set one day after time 0.
            val timeMillis = intent.getLongExtra(EXTRA_CONTENT_TIME, 0)
            // The filter turns the Single into a Maybe that completes empty when today is not
            // listed, so the success callback runs only on a match.
            loadDays(requestCode)
                    .filter { containsToday(it) }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ showNotification(requestCode, context, contentName) },
                            ::logError)
            // Runs whether or not today matched, so the alarm keeps coming back each day.
            scheduleAlarm(timeMillis, requestCode)
        }
    }

}
