/*
 * Schedules and cancels two exact wake-up alarms, aim and workout, each delivered as a broadcast
 * to NotificationReceiver with a label, a time and its request code. The request code tells the
 * two alarms apart. Scheduling cancels the alarm with the same code first, so each kind has at
 * most one pending alarm. Each public method returns a Completable whose work runs only on
 * subscription.
 */
package notification.alarm

import io.reactivex.Completable
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import app.crash.CrashReporter
import com.dravera.dailypower.presentation.notification.NotificationReceiver
import com.dravera.next.R

class NotificationScheduler(
        private val context: Context,
        private val crashlytics: CrashReporter
) {

    companion object {
        /**
         * Both the PendingIntent request code and the REQUEST_CODE_NAME extra use this value, so
         * it must stay distinct from REQUEST_CODE_WORKOUT.
         */
        const val REQUEST_CODE_AIM = 1
        private const val REQUEST_CODE_WORKOUT = 2
    }

    private fun buildAimIntent(time: Long): Intent =
        createIntent(time, context.getString(R.string.label_notif_aim), REQUEST_CODE_AIM)

    private fun createIntent(time: Long, contentName: String, requestCode: Int): Intent {
        return Intent(context, NotificationReceiver::class.java).apply {
            putExtra(NotificationReceiver.EXTRA_CONTENT_NAME, contentName)
            putExtra(NotificationReceiver.EXTRA_CONTENT_TIME, time)
            putExtra(NotificationReceiver.REQUEST_CODE_NAME, requestCode)
        }
    }

    private fun buildWorkoutIntent(time: Long): Intent =
        createIntent(time, context.getString(R.string.label_notif_workout), REQUEST_CODE_WORKOUT)

    fun cancelAimAlarm(): Completable = Completable.fromRunnable {
        // A time of 0 still matches the scheduled alarm, because PendingIntent matching ignores
        // extras and only the component and request code decide which alarm is cancelled.
        cancelAlarm(REQUEST_CODE_AIM, buildAimIntent(0L))
    }

    /**
     * Any exception is logged rather than rethrown, so a cancel Completable completes normally
     * even on failure.
     */
    private fun cancelAlarm(requestCode: Int, intent: Intent?) {
        try {
            val pendingIntent = intent?.let {
                // Without FLAG_NO_CREATE this returns the existing PendingIntent or creates one.
                PendingIntent.getBroadcast(context, requestCode, it, PendingIntent.FLAG_IMMUTABLE)
            }
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            alarmManager.cancel(pendingIntent)
        } catch (e: Exception) {
            crashlytics.logError(e)
        }
    }

    fun cancelWorkoutAlarm(): Completable = Completable.fromRunnable {
        cancelAlarm(REQUEST_CODE_WORKOUT, buildWorkoutIntent(0L))
    }

    fun scheduleAimAlarm(time: Long): Completable = Completable.fromRunnable {
        scheduleAlarm(time, context.getString(R.string.label_notif_aim), REQUEST_CODE_AIM)
    }

    private fun scheduleAlarm(time: Long, contentName: String, requestCode: Int) {
        val intent = createIntent(time, contentName, requestCode)
        cancelAlarm(requestCode, intent)
        val am = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent, so the receiver
        // sees the new time. Errors here are not caught and surface as the Completable's error.
        val pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On API 23 and later, RTC_WAKEUP takes epoch milliseconds, and this variant may fire
            // during Doze.
            am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, time, pendingIntent)
        } else {
            am.setExact(AlarmManager.RTC_WAKEUP, time, pendingIntent)
        }
    }

    fun scheduleWorkoutAlarm(time: Long): Completable = Completable.fromRunnable {
        scheduleAlarm(time, context.getString(R.string.label_notif_workout), REQUEST_CODE_WORKOUT)
    }
}
