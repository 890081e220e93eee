package app.di

import android.content.Context
import app.analytics.FacebookLogger
import app.api.ConnectivityChecker
import app.crash.CrashReporter
import app.data.ConfigSource
import app.data.NotificationSettingsRepository
import app.data.NutritionRepository
import app.data.PlannerRepository
import app.data.PreferenceStore
import app.data.PremiumRepository
import app.data.ProfileRepository
import app.data.ReasonRepository
import app.data.WorkoutRepository
import app.resource.ResourceProvider
import app.timer.RestTimer
import com.dravera.dailypower.presentation.notification.NotificationReceiver
import io.reactivex.Scheduler
import notification.alarm.NotificationScheduler
import ru.terrakok.cicerone.NavigatorHolder

/**
 * The app-wide objects, one of each per component (AppComponentFactory builds it). The getter
 * names are those of the generated implementation; each returns the type noted on it.
 */
interface AppComponent {
    /** The notification settings. */
    fun analytics(): NotificationSettingsRepository

    /** The session and account repository. */
    fun notificationFactory(): PreferenceStore

    fun alarmHelper(): ReasonRepository

    fun receiverInjector(): NotificationScheduler

    fun permissionHelper(): NutritionRepository

    fun notificationHelper(): ProfileRepository

    fun notificationManager(): CrashReporter

    fun statsHelper(): PremiumRepository

    fun widgetUpdater(): FacebookLogger

    fun badgeHelper(): WorkoutRepository

    fun scheduler(): Scheduler

    fun context(): Context

    fun reminderSchedule(): PlannerRepository

    fun settings(): ResourceProvider

    fun chartRenderer(): RestTimer

    /** Account deletion. */
    fun jobScheduler(): ConfigSource

    fun remoteSource(): ConnectivityChecker

    /** Where the resumed activity attaches its navigator to the app-wide router's commands. */
    fun eventSource(): NavigatorHolder

    fun inject(receiver: NotificationReceiver)
}
