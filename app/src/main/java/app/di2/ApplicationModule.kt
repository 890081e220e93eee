/*
 * Wires the application-wide graph. It returns the DailyPowerApp it was built with as both the app
 * and the Context, owns the single Cicerone, and binds each data, timer, audio and crash interface
 * to an implementation injected into it. Most bindings return their argument unchanged, so sharing
 * follows the argument's own scoping. The crash reporter, the notification objects and the
 * Facebook logger are instead built here on each call.
 */
package app.di2

import android.content.Context
import android.content.SharedPreferences
import app.account.AuthRepositoryImpl
import app.account.DeleteAccountInteractor
import app.account.MealRepositoryImpl
import app.account.NotificationPreferences
import app.account.PlannerRepositoryImpl
import app.account.ProfileRepositoryImpl
import app.account.ReasonRepositoryImpl
import app.account.SubscriptionInteractor
import app.analytics.FacebookLogger
import app.analytics.LogFacebookLogger
import app.api.SystemConnectivityChecker
import app.api.ConnectivityChecker
import app.audio.SoundPlayer
import app.audio.RestSoundPlayer
import app.auth2.PreferencesService
import app.auth2.PreferencesSessionStore
import app.crash.CrashReporter
import app.crash.CrashlyticsErrorLogger
import app.data.ConfigSource
import app.data.NotificationSettingsRepository
import app.data.NutritionRepository
import app.data.PlannerRepository
import app.data.PreferenceStore
import app.data.PremiumRepository
import app.data.ProfileRepository
import app.data.ReasonRepository
import app.navigation.Navigator
import app.resource.ContextResourceProvider
import app.resource.ResourceProvider
import app.time.XmlResourceReader
import app.timer.RestTimerImpl
import app.timer.RestTimer
import com.dravera.dailypower.app.DailyPowerApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import data.cache.DatabaseService
import data.cache.InMemoryDataCache
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import notification.alarm.NotificationScheduler
import resources.XmlResourceService
import ru.terrakok.cicerone.Cicerone

/**
 * The app-level module: the application, its one Cicerone, and the interface each app-wide object
 * is bound to.
 */
class ApplicationModule(private val app: DailyPowerApp) {

    /** The app-wide router and the holder its commands go to; one for the application. */
    private val cicerone: Cicerone<Navigator> = Cicerone.create(Navigator())

    fun provideApp(): DailyPowerApp = app

    /**
     * Any Context injected from here is the application, which outlives every activity.
     */
    fun provideContext(): Context = app

    /**
     * Always the same Cicerone, so the router and the NavigatorHolder taken from it share one
     * command flow.
     */
    fun provideCicerone(): Cicerone<Navigator> = cicerone

    /** Runs on the application's main looper. */
    fun provideScheduler(app: DailyPowerApp): Scheduler = AndroidSchedulers.from(app.mainLooper)

    fun provideResourceProvider(dataStore: ContextResourceProvider): ResourceProvider = dataStore

    /**
     * Opens the SESSION_PREFERENCES file in private mode; the same name always reaches the same
     * stored values.
     */
    fun provideSharedPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences(SESSION_PREFERENCES, Context.MODE_PRIVATE)

    fun providePreferencesService(store: PreferencesSessionStore): PreferencesService = store

    fun provideDatabaseService(cache: InMemoryDataCache): DatabaseService = cache

    fun provideXmlResourceService(xmlResourceReader: XmlResourceReader): XmlResourceService = xmlResourceReader

    fun providePreferenceStore(repository: AuthRepositoryImpl): PreferenceStore = repository

    fun providePlannerRepository(interactor: PlannerRepositoryImpl): PlannerRepository = interactor

    fun provideProfileRepository(repository: ProfileRepositoryImpl): ProfileRepository = repository

    /**
     * PremiumRepository is served by SubscriptionInteractor, and ConfigSource below by
     * DeleteAccountInteractor, so a change to either interactor reaches every caller of these
     * interfaces.
     */
    fun providePremiumRepository(interactor: SubscriptionInteractor): PremiumRepository = interactor

    fun provideReasonRepository(repository: ReasonRepositoryImpl): ReasonRepository = repository

    fun provideWorkoutRepository(repository: app.account.WorkoutRepositoryImpl): app.data.WorkoutRepository =
        repository

    fun provideNutritionRepository(repository: MealRepositoryImpl): NutritionRepository = repository

    fun provideConfigSource(interactor: DeleteAccountInteractor): ConfigSource = interactor

    fun provideConnectivityChecker(appHolder: SystemConnectivityChecker): ConnectivityChecker = appHolder

    /**
     * The same SoundPlayer is returned as the RestSoundPlayer, so both types refer to one object.
     */
    fun provideRestSoundPlayer(soundPlayer: SoundPlayer): RestSoundPlayer = soundPlayer

    /**
     * Not injected: it is built on each call, and FirebaseCrashlytics.getInstance() requires the
     * default FirebaseApp to be initialized before this runs.
     */
    fun provideCrashReporter(): CrashReporter = CrashlyticsErrorLogger(FirebaseCrashlytics.getInstance())

    fun provideRestTimer(restTimer: RestTimerImpl): RestTimer = restTimer

    /**
     * A new NotificationPreferences over the Context on each call, rather than an injected
     * implementation.
     */
    fun provideNotificationSettingsRepository(context: Context): NotificationSettingsRepository =
        NotificationPreferences(context)

    /**
     * Gets the CrashReporter along with the Context; a new NotificationScheduler is built on each
     * call.
     */
    fun provideNotificationScheduler(context: Context, crashReporter: CrashReporter): NotificationScheduler =
        NotificationScheduler(context, crashReporter)

    fun provideFacebookLogger(context: Context): FacebookLogger = LogFacebookLogger(context)

    companion object {
        // Name of the private preference file that holds the session values. Renaming it makes
        // stored session data unreachable, since a new name opens a different file.
        const val SESSION_PREFERENCES = "session"
    }
}
