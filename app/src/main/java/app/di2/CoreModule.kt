/*
 * Binds the activity-level objects: the BaseActivity it was built with, DialogView and
 * BillingRepository resolved to injected implementations, and the analytics tracker, image loader
 * and media player built here. These are the extras AppComponentDependencies lists beyond the
 * app-wide objects.
 */
package app.di2

import android.content.Context
import app.analytics.AnalyticsSender
import app.analytics.FirebaseEventTracker
import app.crash.CrashReporter
import app.data.BillingRepository
import app.dialog.AndroidDialogService
import app.dialog.DialogView
import app.image.GlideImageLoader
import app.image.ImageLoader
import com.dravera.dailypower.data.billing.BillingRepositoryImpl
import com.dravera.dailypower.presentation.activity.common.BaseActivity
import com.google.firebase.analytics.FirebaseAnalytics
import media.ExoMediaPlayer
import media.MediaPlayer2

/**
 * The activity-level module: the activity and what lives as long as it does.
 */
class CoreModule(private val activity: BaseActivity) {

    fun provideBaseActivity(): BaseActivity = activity

    fun provideDialogView(service: AndroidDialogService): DialogView = service

    /**
     * GlideImageLoader is used without a constructor call, so every call returns the same object.
     */
    fun provideImageLoader(): ImageLoader = GlideImageLoader

    /**
     * A new FirebaseEventTracker on each call, over FirebaseAnalytics.getInstance(activity).
     */
    fun provideAnalytics(): AnalyticsSender = FirebaseEventTracker(FirebaseAnalytics.getInstance(activity))

    fun provideBillingRepository(impl: BillingRepositoryImpl): BillingRepository = impl

    fun provideMediaPlayer2(context: Context, crashReporter: CrashReporter, dialogView: DialogView): MediaPlayer2 =
        ExoMediaPlayer(context, crashReporter, dialogView)
}
