/*
 * Serves every dependency a screen asks for through AppComponentDependencies. Most calls pass
 * straight through to the application's AppComponent. Billing, analytics, images, dialogs,
 * subscription status and the media player are built per activity from one CoreModule bound to
 * this instance. Each of these is made on first request and kept for the activity's life, so
 * repeated calls return the same object, and the media player is released in onDestroy. The
 * router's navigator is attached in onResumeFragments and detached in onPause, so navigation
 * commands reach this activity only between those two points.
 */
package com.dravera.dailypower.presentation.activity.common

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.activity.addCallback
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
import app.di.AppComponent
import app.di.AppComponentDependencies
import app.di2.AnalyticsSenderFactory
import app.di2.BaseActivityFactory
import app.di2.BillingRepositoryFactory
import app.di2.CiceroneFactory
import app.di2.CoreModule
import app.di2.DialogViewFactory
import app.di2.ImageLoaderFactory
import app.di2.MediaPlayer2Factory
import app.di2.NavigationModule
import app.di2.NavigatorFactory
import app.di2.RouterFactory
import app.di3.StatsFactory
import app.di3.SubscriptionStatusUseCase
import app.dialog.ActivityPresenterFactory
import app.dialog.DialogView
import app.image.ImageLoader
import app.navigation.Navigator
import app.resource.ResourceProvider
import app.timer.RestTimer
import com.arellomobile.mvp.MvpAppCompatActivity
import com.dravera.dailypower.app.DailyPowerApp
import com.dravera.dailypower.data.billing.BillingRepositoryImpl
import media.MediaPlayer2
import notification.alarm.NotificationScheduler
import ru.terrakok.cicerone.NavigatorHolder

/**
 * The base of the app's activities. It hands the screens their dependencies (the app-wide ones
 * from the application's component, the activity's own from [CoreModule]), attaches its navigator
 * to the app-wide router while resumed, sends Back to the router, and shows a loading overlay.
 */
abstract class BaseActivity : MvpAppCompatActivity(), AppComponentDependencies {

    /**
     * Casts the Application, so the app must run with DailyPowerApp as its application class or
     * this throws ClassCastException.
     */
    private val app: DailyPowerApp
        get() = application as DailyPowerApp

    /**
     * Not stored: each access goes back to the application for its component.
     */
    private val appComponent: AppComponent
        get() = app.appComponent

    /**
     * One per activity, created on first use and shared by every per-activity factory below.
     */
    private val coreModule by lazy { CoreModule(this) }

    /**
     * Created with the activity and shared by appRouter and activityNavigator, so both are built
     * from the same module.
     */
    private val navigationModule = NavigationModule()

    /**
     * navigator() and router() both return this one object, built once from this activity's module
     * and the application's Cicerone setup.
     */
    private val appRouter: Navigator by lazy {
        NavigatorFactory.provideInstance(navigationModule, CiceroneFactory.provideInstance(app.appModule))
    }

    /**
     * Comes from the application component, so all activities share one holder; the lifecycle
     * methods below keep only the resumed activity's navigator set on it.
     */
    private val navigatorHolder: NavigatorHolder by lazy { appComponent.navigatorHolder() }

    /** Carries out the router's commands on this activity; made once, by [createNavigator]. */
    val activityNavigator: ru.terrakok.cicerone.Navigator by lazy {
        // Built by RouterFactory from navigationModule and this activity; first touched in
        // onResumeFragments.
        RouterFactory.provideInstance(navigationModule, this)
    }

    /**
     * Chains CoreModule, the crash reporter and the connectivity checker into the dialog
     * presenter; mediaPlayer2() also draws on it through dialogView().
     */
    private val dialogService: DialogView by lazy {
        DialogViewFactory.provideInstance(
            coreModule,
            ActivityPresenterFactory.newInstance(
                BaseActivityFactory.provideInstance(coreModule), crashReporter(), appComponent.connectivityChecker()
            )
        )
    }

    /**
     * Each activity gets its own BillingRepositoryImpl bound to it, unlike the app-wide
     * repositories.
     */
    private val billing: BillingRepository by lazy {
        BillingRepositoryFactory.provideInstance(coreModule, BillingRepositoryImpl(this))
    }

    private val analytics: AnalyticsSender by lazy { AnalyticsSenderFactory.provideInstance(coreModule) }

    private val images: ImageLoader by lazy { ImageLoaderFactory.provideInstance(coreModule) }

    /**
     * Combines this activity's billing repository with the app-wide premium repository, so its
     * first use also creates billing if needed.
     */
    private val subscriptionStatus: SubscriptionStatusUseCase by lazy {
        StatsFactory.provide(billingRepository(), premiumRepository())
    }

    /**
     * Created on demand by mediaPlayer2() and kept until onDestroy; null means none has been made
     * yet or it was released.
     */
    private var mediaPlayer: MediaPlayer2? = null

    /**
     * Null until the first showProgress; after that the same view is shown and hidden.
     */
    private var progressOverlay: View? = null

    /** The navigator of this activity, e.g. `AppRouter(this, R.id.container)`. */
    abstract fun createNavigator(): ru.terrakok.cicerone.Navigator

    override fun onResumeFragments() {
        super.onResumeFragments()
        // Runs after the fragments resume, so commands the holder kept while no navigator was set
        // are applied once fragment transactions can run.
        navigatorHolder.setNavigator(activityNavigator)
    }

    override fun onPause() {
        // Detached before super.onPause so no command runs on an activity leaving the foreground;
        // later commands wait in the holder for the next resumed activity.
        navigatorHolder.removeNavigator()
        super.onPause()
    }

    override fun onDestroy() {
        // Released and cleared so the player does not outlive the activity; a later mediaPlayer2()
        // call would build a fresh one.
        mediaPlayer?.release()
        mediaPlayer = null
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back goes to the router, unless a screen has its own handler: added first, this one runs last.
        onBackPressedDispatcher.addCallback { navigator().goBack() }
    }

    /** Covers the content with a progress bar that takes every touch, until [hideProgress]. */
    fun showProgress() {
        // Creates the overlay on the first call only; later calls reuse it.
        val overlay = progressOverlay ?: createProgressOverlay().also { progressOverlay = it }
        // Raises the overlay above any views added to the content after it was created.
        overlay.bringToFront()
        overlay.visibility = View.VISIBLE
    }

    fun hideProgress() {
        // Does nothing if the overlay was never created; GONE keeps it attached for reuse.
        progressOverlay?.visibility = View.GONE
    }

    fun hideSoftKeyboard() {
        // With nothing focused, the decor view's window token still identifies the window, so the
        // keyboard can still be hidden.
        val view = currentFocus ?: window.decorView
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Flag 0 hides the keyboard whether it was opened explicitly or implicitly.
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    private fun createProgressOverlay(): View {
        val overlay = FrameLayout(this).apply {
            // Clickable and focusable, the overlay takes the touches so the content underneath
            // cannot be used while loading.
            isClickable = true
            isFocusable = true
            addView(
                ProgressBar(this@BaseActivity),
                FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER
                )
            )
        }
        // Added at full size to the window's content frame, so it covers the whole layout set by
        // setContentView.
        findViewById<ViewGroup>(android.R.id.content).addView(
            overlay,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        return overlay
    }

    override fun navigator(): Navigator = appRouter

    override fun router(): Navigator = appRouter

    override fun context(): Context = appComponent.context()

    override fun plannerRepository(): PlannerRepository = appComponent.plannerRepository()

    override fun preferenceStore(): PreferenceStore = appComponent.preferenceStore()

    override fun workoutRepository(): WorkoutRepository = appComponent.workoutRepository()

    override fun profileRepository(): ProfileRepository = appComponent.profileRepository()

    override fun nutritionRepository(): NutritionRepository = appComponent.nutritionRepository()

    override fun reasonRepository(): ReasonRepository = appComponent.reasonRepository()

    override fun premiumRepository(): PremiumRepository = appComponent.premiumRepository()

    override fun billingRepository(): BillingRepository = billing

    override fun notificationSettingsRepository(): NotificationSettingsRepository = appComponent.notificationSettingsRepository()

    override fun notificationScheduler(): NotificationScheduler = appComponent.notificationScheduler()

    override fun configSource(): ConfigSource = appComponent.configSource()

    override fun resourceProvider(): ResourceProvider = appComponent.resourceProvider()

    override fun restTimer(): RestTimer = appComponent.restTimer()

    override fun crashReporter(): CrashReporter = appComponent.crashReporter()

    override fun analyticsSender(): AnalyticsSender = analytics

    override fun facebookLogger(): FacebookLogger = appComponent.facebookLogger()

    override fun subscriptionStatusUseCase(): SubscriptionStatusUseCase = subscriptionStatus

    override fun dialogView(): DialogView = dialogService

    override fun imageLoader(): ImageLoader = images

    /**
     * Returns the cached player, otherwise builds one with the crash reporter and dialog view and
     * keeps it until onDestroy.
     */
    override fun mediaPlayer2(): MediaPlayer2 =
        mediaPlayer ?: MediaPlayer2Factory.provideInstance(coreModule, context(), crashReporter(), dialogView())
            .also { mediaPlayer = it }
}
