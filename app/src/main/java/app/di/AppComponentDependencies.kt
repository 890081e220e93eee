/*
 * Lists what a screen-level component needs handed in: the app-wide objects AppComponent also
 * exposes, plus what CoreModule builds per activity (BillingRepository, AnalyticsSender,
 * DialogView, ImageLoader, MediaPlayer2) and the navigation pieces.
 */
package app.di

import android.content.Context
import app.analytics.AnalyticsSender
import app.analytics.FacebookLogger
import app.crash.CrashReporter
import app.data.BillingRepository
import app.data.ConfigSource
import app.data.NotificationSettingsRepository
import app.data.NutritionRepository
import app.data.PlannerRepository
import app.data.PreferenceStore
import app.data.PremiumRepository
import app.data.ProfileRepository
import app.data.ReasonRepository
import app.data.WorkoutRepository
import app.di3.SubscriptionStatusUseCase
import app.dialog.DialogView
import app.image.ImageLoader
import app.navigation.Navigator
import app.resource.ResourceProvider
import app.timer.RestTimer
import media.MediaPlayer2
import notification.alarm.NotificationScheduler

/**
 * What the screens' component takes from the activity that hosts them: the app-wide objects and
 * the activity's own.
 */
interface AppComponentDependencies {
    /**
     * navigator() and router() both return app.navigation.Navigator, the type of the router inside
     * ApplicationModule's one Cicerone; NavigationModule's provideNavigator hands out that router.
     */
    fun navigator(): Navigator
    fun router(): Navigator
    fun context(): Context
    fun plannerRepository(): PlannerRepository
    fun preferenceStore(): PreferenceStore
    fun workoutRepository(): WorkoutRepository
    fun profileRepository(): ProfileRepository
    fun nutritionRepository(): NutritionRepository
    fun reasonRepository(): ReasonRepository
    fun premiumRepository(): PremiumRepository
    fun billingRepository(): BillingRepository
    fun notificationSettingsRepository(): NotificationSettingsRepository
    fun notificationScheduler(): NotificationScheduler
    fun configSource(): ConfigSource
    fun resourceProvider(): ResourceProvider
    fun restTimer(): RestTimer
    fun crashReporter(): CrashReporter
    fun analyticsSender(): AnalyticsSender
    fun facebookLogger(): FacebookLogger
    fun subscriptionStatusUseCase(): SubscriptionStatusUseCase
    fun dialogView(): DialogView
    /**
     * CoreModule returns the GlideImageLoader object itself, so every screen shares it.
     */
    fun imageLoader(): ImageLoader
    /**
     * CoreModule builds a new ExoMediaPlayer from the Context, CrashReporter and DialogView each
     * time its provider method is called.
     */
    fun mediaPlayer2(): MediaPlayer2
}
