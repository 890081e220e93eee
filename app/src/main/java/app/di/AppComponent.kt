/*
 * Lists the app-wide objects a component of this type hands out. Most are typed as the interfaces
 * ApplicationModule binds, so callers see contracts rather than implementations.
 * AppComponentDependencies repeats much of this list and adds the activity's own objects.
 */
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
 * The app-wide objects, one of each per component (AppComponentFactory builds it).
 */
interface AppComponent {
    /** The notification settings. */
    fun notificationSettingsRepository(): NotificationSettingsRepository

    /** The session and account repository. */
    fun preferenceStore(): PreferenceStore

    fun reasonRepository(): ReasonRepository

    fun notificationScheduler(): NotificationScheduler

    fun nutritionRepository(): NutritionRepository

    fun profileRepository(): ProfileRepository

    /**
     * ApplicationModule builds this directly as a CrashlyticsErrorLogger over
     * FirebaseCrashlytics.getInstance().
     */
    fun crashReporter(): CrashReporter

    fun premiumRepository(): PremiumRepository

    fun facebookLogger(): FacebookLogger

    fun workoutRepository(): WorkoutRepository

    /**
     * ApplicationModule's provideScheduler wraps the application's main looper, so work scheduled
     * on it runs on the main thread.
     */
    fun scheduler(): Scheduler

    /**
     * ApplicationModule returns the application here, not an activity.
     */
    fun context(): Context

    fun plannerRepository(): PlannerRepository

    fun resourceProvider(): ResourceProvider

    fun restTimer(): RestTimer

    /** Account deletion. */
    fun configSource(): ConfigSource

    fun connectivityChecker(): ConnectivityChecker

    /** Where the resumed activity attaches its navigator to the app-wide router's commands. */
    fun navigatorHolder(): NavigatorHolder

    /**
     * Members injection: fills the injectable fields of a NotificationReceiver that already
     * exists, instead of constructing one.
     */
    fun inject(receiver: NotificationReceiver)
}
