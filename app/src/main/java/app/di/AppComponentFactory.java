package app.di;

import android.content.Context;

import app.account.AuthRepositoryImpl;
import app.account.WorkoutRepositoryImplFactory;
import app.account.DeleteAccountInteractor;
import app.account.MealRepositoryImpl;
import app.account.DeleteAccountInteractorFactory;
import app.account.PlannerRepositoryImpl;
import app.account.PlannerRepositoryImplFactory;
import app.account.AuthRepositoryImplFactory;
import app.account.ProfileRepositoryImplFactory;
import app.account.ProfileRepositoryImpl;
import app.account.PremiumRepositoryImplFactory;
import app.account.MealRepositoryImplFactory;
import app.account.ReasonRepositoryImpl;
import app.account.ReasonRepositoryImplFactory;
import app.account.SubscriptionInteractor;

import app.api.SystemConnectivityChecker;
import app.api.SystemConnectivityCheckerFactory;
import app.api.AuthService;
import app.api.ConnectivityChecker;
import app.api.DailyPowerApi;
import app.api.DailyPowerRepository;
import app.api.RemoteApiRepository;
import app.api.RemoteApiRepositoryFactory;
import app.api.SubscriptionService;

import app.audio.SoundPlayer;
import app.audio.WorkFactory;
import app.audio.WorkScheduler;

import app.auth2.PreferencesService;
import app.auth2.PreferencesSessionStore;
import app.auth2.PreferencesSessionStoreFactory;

import app.crash.CrashReporter;

import app.data.ConfigSource;
import app.data.NutritionRepository;
import app.data.NotificationSettingsRepository;
import app.data.PlannerRepository;
import app.data.PremiumRepository;
import app.data.PreferenceStore;
import app.data.ProfileRepository;
import app.data.ReasonRepository;
import app.data.WorkoutRepository;

import app.di2.NutritionRepositoryFactory;
import app.di2.AppFactory;
import app.di2.ApplicationModule;
import app.di2.JsonModule;
import app.di2.AuthServiceFactory;
import app.di2.CiceroneFactory;
import app.di2.TokenHttpClientFactory;
import app.di2.ConfigSourceFactory;
import app.di2.ConnectivityCheckerFactory;
import app.di2.ContextFactory;
import app.di2.SchedulerFactory;
import app.di2.SharedPreferencesFactory;
import app.di2.CrashReporterFactory;
import app.di2.DailyPowerRepositoryFactory;
import app.di2.ApiRetrofitFactory;
import app.di2.DatabaseServiceFactory;
import app.di2.FacebookLoggerFactory;
import app.di2.ProfileRepositoryFactory;
import app.di2.ReasonRepositoryFactory;
import app.di2.SubscriptionRetrofitFactory;
import app.di2.TypedReaderFactory;
import app.di2.MoshiFactory;
import app.di2.AuthRetrofitFactory;
import app.di2.NavigationModule;
import app.di2.NavigatorHolderFactory;
import app.di2.NetworkModule;
import app.di2.NotificationSchedulerFactory;
import app.di2.NotificationSettingsRepositoryFactory;
import app.di2.PreferenceStoreFactory;
import app.di2.PremiumRepositoryFactory;
import app.di2.DailyPowerApiFactory;
import app.di2.ResourceProviderFactory;
import app.di2.PlannerRepositoryFactory;
import app.di2.PreferencesServiceFactory;
import app.di2.SubscriptionServiceFactory;
import app.di2.XmlResourceServiceFactory;
import app.di2.WorkSchedulerFactory;
import app.di2.WorkoutRepositoryFactory;

import app.navigation.Navigator;

import app.resource.ContextResourceProvider;
import app.resource.ContextResourceProviderFactory;
import app.resource.ResourceProvider;

import app.time.XmlResourceReaderFactory;
import app.time.XmlResourceReader;

import app.timer.ChartFactory;
import app.timer.RestTimer;
import app.timer.RestTimerFactory;

import com.dravera.dailypower.app.DailyPowerApp;
import com.dravera.dailypower.presentation.notification.NotificationReceiver;
import com.squareup.moshi.Moshi;

import dagger.internal.Preconditions;

import data.cache.DatabaseService;
import data.cache.InMemoryDataCache;
import data.cache.InMemoryDataCacheFactory;

import api.json.JsonResponseConverter;
import api.json.JsonResponseConverterFactory;
import api.json.TypedReader;

import network.interceptor.AcceptLanguageInterceptorFactory;
import network.interceptor.TokenInterceptorFactory;
import network.interceptor.TokenHttpClient;
import network.interceptor.TokenInterceptor;

import notification.alarm.NotificationScheduler;
import notification.alarm.ReceiverMembers;

import app.analytics.FacebookLogger;

import ru.terrakok.cicerone.NavigatorHolder;

import io.reactivex.Scheduler;

import android.content.SharedPreferences;

import retrofit2.Retrofit;

import resources.XmlResourceService;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;

/**
 * Wires the app's object graph. Obtain it through builder(). The component class has a private
 * constructor, so build() is the only way to create one.
 */
public final class AppComponentFactory {

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {

        private NetworkModule networkModule;

        private ApplicationModule appModule;

        private JsonModule jsonModule;

        private Builder() {
        }

        /**
         * Null is rejected here at the setter, not at build time. This setter may be skipped;
         * build() then supplies a new NetworkModule.
         */
        public Builder networkModule(NetworkModule networkModule) {
            this.networkModule = Preconditions.checkNotNull(networkModule);
            return this;
        }

        /**
         * Required: build() throws if this was never called, because the application and context
         * providers come from this module.
         */
        public Builder appModule(ApplicationModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        /**
         * Each call creates a separate component, so memoized objects are shared within one
         * returned instance only, never across builds.
         */
        public AppComponent build() {
            Preconditions.checkBuilderRequirement(appModule, ApplicationModule.class);
            if (networkModule == null) {
                this.networkModule = new NetworkModule();
            }
            // The builder has no setter for jsonModule, so this branch always runs and each
            // component gets its own JsonModule.
            if (jsonModule == null) {
                this.jsonModule = new JsonModule();
            }
            return new AppComponentImpl(appModule, networkModule, jsonModule);
        }
    }

    /**
     * Each field is identified by its Provider type parameter, not by its name (analytics holds
     * NotificationSettingsRepository, for example). Check the type before reusing a field.
     */
    private static final class AppComponentImpl implements AppComponent {

        private Provider<ConnectivityChecker> connectivityChecker;

        private Provider<SystemConnectivityChecker> localSource;

        private Provider<DailyPowerApp> application;

        private Provider<NavigatorHolder> eventSource;

        private Provider<ResourceProvider> settings;

        private Provider<Scheduler> scheduler;

        private Provider<MealRepositoryImpl> progressInteractor;

        private Provider<NutritionRepository> permissionHelper;

        private Provider<AuthRepositoryImpl> powerTracker;

        private Provider<PreferenceStore> notificationFactory;

        private Provider<PlannerRepository> reminderSchedule;

        private Provider<PlannerRepositoryImpl> powerInteractor;

        private Provider<ProfileRepository> notificationHelper;

        private Provider<ProfileRepositoryImpl> powerRepository;

        private Provider<PremiumRepository> statsHelper;

        private Provider<ReasonRepositoryImpl> mapper;

        private Provider<ReasonRepository> alarmHelper;

        private Provider<app.account.WorkoutRepositoryImpl> dayInteractor;

        private Provider<WorkoutRepository> badgeHelper;

        private Provider<ConfigSource> jobScheduler;

        private Provider<DeleteAccountInteractor> pointsRepository;

        private Provider<SubscriptionInteractor> sessionInteractor;

        private Provider<WorkScheduler> workScheduler;

        private Provider<SoundPlayer> workerFactory;

        private Provider<RestTimer> chartRenderer;

        private Provider<ChartFactory> chartFactory;

        private Provider<CrashReporter> notificationManager;

        private Provider<NotificationSettingsRepository> analytics;

        private Provider<NotificationScheduler> receiverInjector;

        private Provider<Context> context;

        private Provider<TokenInterceptor> cacheProvider;

        private Provider<TokenHttpClient> cache;

        private Provider<PreferencesSessionStore> apiService;

        private Provider<PreferencesService> apiClient;

        private Provider<SharedPreferences> database;

        private Provider<FacebookLogger> widgetUpdater;

        private Provider<Retrofit> okHttpBuilder;

        private Provider<AuthService> repository;

        private Provider<Moshi> moshi;

        private Provider<DailyPowerApi> syncManager;

        private Provider<Retrofit> client;

        private Provider<SubscriptionService> store;

        private Provider<JsonResponseConverter> keyValueStore;

        private Provider<Retrofit> converter;

        private Provider<TypedReader> preferences;

        private Provider<RemoteApiRepository> dataSource;

        private Provider<DailyPowerRepository> dataRepository;

        private Provider<InMemoryDataCache> timer;

        private Provider<DatabaseService> alarmManager;

        private Provider<XmlResourceReader> clock;

        private Provider<XmlResourceService> timeProvider;

        private Provider<ContextResourceProvider> dataStore;

        private AppComponentImpl(ApplicationModule appModuleParam,
                NetworkModule networkModuleParam,
                JsonModule jsonModuleParam) {
            initialize(appModuleParam, networkModuleParam, jsonModuleParam);
        }

        // Providers are created in dependency order: each one is set before it is passed on.
        private void initialize(final ApplicationModule appModuleParam,
                final NetworkModule networkModuleParam,
                final JsonModule jsonModuleParam) {
            // Factories receive the Provider object itself. A field read before its assignment
            // would pass a null provider onward, so moving a line above the one that sets its
            // input breaks the graph. With DoubleCheck.provider, the first get() creates the
            // instance, and later calls from any thread return that same one.
            this.application = DoubleCheck.provider(AppFactory.create(appModuleParam));
            this.context = DoubleCheck.provider(ContextFactory.create(appModuleParam));
            // Not wrapped, so this component keeps no single instance; whether each get() builds a
            // new one depends on ContextResourceProviderFactory. The same holds for moshi, cacheProvider,
            // keyValueStore, preferences, clock and timeProvider.
            this.dataStore = ContextResourceProviderFactory.create(context);
            this.settings = DoubleCheck.provider(ResourceProviderFactory.create(appModuleParam, dataStore));
            this.scheduler = DoubleCheck.provider(SchedulerFactory.create(appModuleParam, application));
            this.eventSource = DoubleCheck.provider(NavigatorHolderFactory.create(new NavigationModule(),
                    CiceroneFactory.create(appModuleParam)));
            this.moshi = MoshiFactory.create(jsonModuleParam);
            // First of three HttpClient providers. okHttpBuilder feeds AuthService, client feeds
            // DailyPowerApi and converter feeds SubscriptionService. They take different inputs,
            // so they must not be merged or swapped.
            this.okHttpBuilder = DoubleCheck.provider(
                    AuthRetrofitFactory.create(networkModuleParam, context, moshi,
                            AcceptLanguageInterceptorFactory.create()));
            this.repository = DoubleCheck.provider(AuthServiceFactory.create(networkModuleParam,
                    okHttpBuilder));
            this.database = DoubleCheck.provider(SharedPreferencesFactory.create(appModuleParam, context));
            // Start of a chain: database feeds the session store, which feeds PreferencesService.
            // Its provider builds the TokenInterceptor that the cache store and the DailyPowerApi
            // client depend on, so that client needs the database provider to exist first.
            this.apiService = DoubleCheck.provider(PreferencesSessionStoreFactory.create(database));
            this.apiClient = DoubleCheck.provider(
                    PreferencesServiceFactory.create(appModuleParam, apiService));
            this.cacheProvider = TokenInterceptorFactory.create(apiClient);
            this.cache = DoubleCheck.provider(TokenHttpClientFactory.create(networkModuleParam, cacheProvider));
            // Unlike okHttpBuilder, this client takes the cache store built from the token
            // interceptor instead of AcceptLanguageInterceptorFactory.
            this.client = DoubleCheck.provider(
                    ApiRetrofitFactory.create(networkModuleParam, context, moshi, cache));
            this.syncManager = DoubleCheck.provider(
                    DailyPowerApiFactory.create(networkModuleParam, client));
            this.converter = DoubleCheck.provider(
                    SubscriptionRetrofitFactory.create(networkModuleParam, context,
                            AcceptLanguageInterceptorFactory.create()));
            this.store = DoubleCheck.provider(SubscriptionServiceFactory.create(networkModuleParam, converter));
            this.keyValueStore = JsonResponseConverterFactory.create(moshi);
            this.preferences = TypedReaderFactory.create(jsonModuleParam, keyValueStore);
            // The remote source combines all three network services plus the typed reader, so it
            // must stay after repository, syncManager, store and preferences.
            this.dataSource = DoubleCheck.provider(RemoteApiRepositoryFactory.create(context, repository,
                    syncManager, store, preferences));
            this.dataRepository = DoubleCheck.provider(DailyPowerRepositoryFactory.create(networkModuleParam,
                    dataSource));
            this.timer = DoubleCheck.provider(InMemoryDataCacheFactory.create());
            this.alarmManager = DoubleCheck.provider(DatabaseServiceFactory.create(appModuleParam, timer));
            this.clock = XmlResourceReaderFactory.create(context);
            this.timeProvider = XmlResourceServiceFactory.create(appModuleParam, clock);
            // dataRepository, alarmManager and apiClient are memoized, so this and every
            // interactor below share one instance of each within this component.
            this.powerTracker = DoubleCheck.provider(AuthRepositoryImplFactory.create(dataRepository, alarmManager,
                    apiClient, timeProvider));
            // This pattern repeats below: a concrete class is built first, then an appModule
            // method exposes it under the interface type the component returns.
            this.notificationFactory = DoubleCheck.provider(PreferenceStoreFactory.create(appModuleParam,
                    powerTracker));
            this.powerInteractor = DoubleCheck.provider(
                    PlannerRepositoryImplFactory.create(dataRepository, apiClient, alarmManager));
            this.reminderSchedule = DoubleCheck.provider(PlannerRepositoryFactory.create(appModuleParam, powerInteractor));
            this.powerRepository = DoubleCheck.provider(
                    ProfileRepositoryImplFactory.create(apiClient, dataRepository, alarmManager));
            this.notificationHelper = DoubleCheck.provider(ProfileRepositoryFactory.create(appModuleParam,
                    powerRepository));
            this.sessionInteractor = DoubleCheck.provider(
                    PremiumRepositoryImplFactory.create(dataRepository, apiClient));
            this.statsHelper = DoubleCheck.provider(PremiumRepositoryFactory.create(appModuleParam,
                    sessionInteractor));
            this.mapper = DoubleCheck.provider(
                    ReasonRepositoryImplFactory.create(dataRepository, apiClient, alarmManager));
            this.alarmHelper = DoubleCheck.provider(ReasonRepositoryFactory.create(appModuleParam, mapper));
            this.dayInteractor = DoubleCheck.provider(
                    WorkoutRepositoryImplFactory.create(dataRepository, apiClient, alarmManager));
            this.badgeHelper = DoubleCheck.provider(WorkoutRepositoryFactory.create(appModuleParam,
                    dayInteractor));
            this.progressInteractor = DoubleCheck.provider(
                    MealRepositoryImplFactory.create(dataRepository, apiClient, alarmManager));
            this.permissionHelper = DoubleCheck.provider(NutritionRepositoryFactory.create(appModuleParam,
                    progressInteractor));
            this.pointsRepository = DoubleCheck.provider(
                    DeleteAccountInteractorFactory.create(dataRepository, alarmManager, apiClient, timeProvider));
            this.jobScheduler = DoubleCheck.provider(ConfigSourceFactory.create(appModuleParam,
                    pointsRepository));
            // Built from the application provider, not from context.
            this.localSource = DoubleCheck.provider(SystemConnectivityCheckerFactory.create(application));
            this.connectivityChecker = DoubleCheck.provider(
                    ConnectivityCheckerFactory.create(appModuleParam, localSource));
            this.workerFactory = DoubleCheck.provider(WorkFactory.create(context));
            this.workScheduler = DoubleCheck.provider(WorkSchedulerFactory.create(appModuleParam,
                    workerFactory));
            this.notificationManager = DoubleCheck.provider(CrashReporterFactory.create(appModuleParam));
            // Needs notificationManager, which is why the crash reporter is created on the line
            // above.
            this.chartFactory = DoubleCheck.provider(RestTimerFactory.create(apiClient, workScheduler,
                    notificationManager));
            this.chartRenderer = DoubleCheck.provider(app.di2.RestTimerFactory.create(appModuleParam,
                    chartFactory));
            this.analytics = DoubleCheck.provider(NotificationSettingsRepositoryFactory.create(appModuleParam, context));
            // Shares the memoized crash reporter with chartFactory and with the receivers injected
            // below.
            this.receiverInjector = DoubleCheck.provider(NotificationSchedulerFactory.create(appModuleParam,
                    context, notificationManager));
            this.widgetUpdater = DoubleCheck.provider(FacebookLoggerFactory.create(appModuleParam, context));
        }

        @Override
        public NotificationSettingsRepository analytics() {
            // get() on a DoubleCheck provider returns the same object on every call, and the
            // getters below behave the same.
            return analytics.get();
        }

        @Override
        public PreferenceStore notificationFactory() {
            return notificationFactory.get();
        }

        @Override
        public ReasonRepository alarmHelper() {
            return alarmHelper.get();
        }

        @Override
        public NotificationScheduler receiverInjector() {
            return receiverInjector.get();
        }

        @Override
        public NutritionRepository permissionHelper() {
            return permissionHelper.get();
        }

        @Override
        public ProfileRepository notificationHelper() {
            return notificationHelper.get();
        }

        @Override
        public CrashReporter notificationManager() {
            return notificationManager.get();
        }

        @Override
        public PremiumRepository statsHelper() {
            return statsHelper.get();
        }

        @Override
        public FacebookLogger widgetUpdater() {
            return widgetUpdater.get();
        }

        @Override
        public WorkoutRepository badgeHelper() {
            return badgeHelper.get();
        }

        @Override
        public Scheduler scheduler() {
            return scheduler.get();
        }

        @Override
        public Context context() {
            return context.get();
        }

        @Override
        public PlannerRepository reminderSchedule() {
            return reminderSchedule.get();
        }

        @Override
        public ResourceProvider settings() {
            return settings.get();
        }

        @Override
        public RestTimer chartRenderer() {
            return chartRenderer.get();
        }

        @Override
        public ConfigSource jobScheduler() {
            return jobScheduler.get();
        }

        @Override
        public void inject(NotificationReceiver receiver) {
            // The receiver's fields are set in place. The returned reference is that same object
            // and is discarded here.
            injectNotificationReceiver(receiver);
        }

        /**
         * This method serves the connectivityChecker field.
         */
        @Override
        public ConnectivityChecker remoteSource() {
            return connectivityChecker.get();
        }

        @Override
        public NavigatorHolder eventSource() {
            return eventSource.get();
        }

        private NotificationReceiver injectNotificationReceiver(NotificationReceiver instance) {
            // Each get() here returns the component's single instance, so every injected receiver
            // sees the same settings, crash reporter and scheduler.
            ReceiverMembers.injectSettings(instance, analytics.get());
            ReceiverMembers.injectCrashReporter(instance, notificationManager.get());
            ReceiverMembers.injectNotificationScheduler(instance, receiverInjector.get());
            return instance;
        }
    }
}
