package app.di;

import android.content.Context;

import app.account.AuthRepositoryImpl;
import app.account.DayRepositoryFactory;
import app.account.DeleteAccountInteractor;
import app.account.MealRepositoryImpl;
import app.account.PointsUseCase;
import app.account.PowerInteractor;
import app.account.PowerRepository;
import app.account.PowerTrackerFactory;
import app.account.PowerUseCaseFactory;
import app.account.ProfileRepositoryImpl;
import app.account.PremiumRepositoryImplFactory;
import app.account.ProgressRepository;
import app.account.ReasonRepositoryImpl;
import app.account.SessionInteractorFactory;
import app.account.SubscriptionInteractor;

import app.api.AppHolder;
import app.api.AppHolderFactory;
import app.api.AuthService;
import app.api.ConnectivityChecker;
import app.api.DailyPowerApi;
import app.api.DailyPowerRepository;
import app.api.RemoteApiRepository;
import app.api.RemoteDataSourceFactory;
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

import app.di2.ApiFactory;
import app.di2.AppFactory;
import app.di2.AppModule2;
import app.di2.AppModule3;
import app.di2.AuthServiceFactory;
import app.di2.CiceroneFactory;
import app.di2.ClientConfigFactory;
import app.di2.ConfigSourceFactory;
import app.di2.ConnectivityCheckerFactory;
import app.di2.ContextFactory;
import app.di2.ContextServiceFactory;
import app.di2.CrashReporterFactory;
import app.di2.DailyPowerRepositoryFactory;
import app.di2.DatabaseFactory;
import app.di2.DatabaseServiceFactory;
import app.di2.FacebookLoggerFactory;
import app.di2.GatewayFactory;
import app.di2.HandlerFactory;
import app.di2.HttpClientFactory;
import app.di2.MapperFactory;
import app.di2.MoshiFactory;
import app.di2.MoshiHttpClientFactory;
import app.di2.NavigationModule;
import app.di2.NavigatorHolderFactory;
import app.di2.NetworkModule;
import app.di2.NotificationSchedulerFactory;
import app.di2.NotificationSettingsRepositoryFactory;
import app.di2.PreferenceStoreFactory;
import app.di2.PremiumRepositoryFactory;
import app.di2.RepositoryFactory;
import app.di2.ResourceProviderFactory;
import app.di2.ScreenDataFactory;
import app.di2.StorageFactory;
import app.di2.SubscriptionServiceFactory;
import app.di2.TimeProviderFactory;
import app.di2.WorkSchedulerFactory;
import app.di2.WorkoutRepositoryFactory;

import app.navigation.Navigator;

import app.resource.DataStore;
import app.resource.DataStoreFactory;
import app.resource.ResourceProvider;

import app.time.ClockFactory;
import app.time.ClockSource;

import app.timer.ChartFactory;
import app.timer.RestTimer;
import app.timer.RestTimerFactory;

import com.dravera.dailypower.app.DailyPowerApp;
import com.dravera.dailypower.presentation.notification.NotificationReceiver;
import com.squareup.moshi.Moshi;

import dagger.internal.Preconditions;

import data.cache.DatabaseService;
import data.cache.InMemoryDataCache;
import data.cache.TimerProvider;

import api.json.JsonResponseConverter;
import api.json.MoshiAdapterProvider;
import api.json.TypedReader;

import network.interceptor.CacheDefaults;
import network.interceptor.CacheFactory;
import network.interceptor.CacheStore;
import network.interceptor.TokenInterceptor;

import notification.alarm.NotificationScheduler;
import notification.alarm.ReceiverMembers;

import app.analytics.FacebookLogger;

import ru.terrakok.cicerone.NavigatorHolder;

import io.reactivex.Scheduler;

import android.content.SharedPreferences;

import retrofit2.Retrofit;

import resources.XmlResourceService;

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

        private AppModule2 appModule;

        private AppModule3 storageModule;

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
        public Builder appModule(AppModule2 appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        /**
         * Each call creates a separate component, so memoized objects are shared within one
         * returned instance only, never across builds.
         */
        public AppComponent build() {
            Preconditions.checkBuilderRequirement(appModule, AppModule2.class);
            if (networkModule == null) {
                this.networkModule = new NetworkModule();
            }
            // The builder has no setter for storageModule, so this branch always runs and each
            // component gets its own AppModule3.
            if (storageModule == null) {
                this.storageModule = new AppModule3();
            }
            return new AppComponentImpl(appModule, networkModule, storageModule);
        }
    }

    /**
     * Each field is identified by its Provider type parameter, not by its name (analytics holds
     * NotificationSettingsRepository, for example). Check the type before reusing a field.
     */
    private static final class AppComponentImpl implements AppComponent {

        private hc.a_2<ConnectivityChecker> connectivityChecker;

        private hc.a_2<AppHolder> localSource;

        private hc.a_2<DailyPowerApp> application;

        private hc.a_2<NavigatorHolder> eventSource;

        private hc.a_2<ResourceProvider> settings;

        private hc.a_2<Scheduler> scheduler;

        private hc.a_2<MealRepositoryImpl> progressInteractor;

        private hc.a_2<NutritionRepository> permissionHelper;

        private hc.a_2<AuthRepositoryImpl> powerTracker;

        private hc.a_2<PreferenceStore> notificationFactory;

        private hc.a_2<PlannerRepository> reminderSchedule;

        private hc.a_2<PowerInteractor> powerInteractor;

        private hc.a_2<ProfileRepository> notificationHelper;

        private hc.a_2<ProfileRepositoryImpl> powerRepository;

        private hc.a_2<PremiumRepository> statsHelper;

        private hc.a_2<ReasonRepositoryImpl> mapper;

        private hc.a_2<ReasonRepository> alarmHelper;

        private hc.a_2<app.account.WorkoutRepository> dayInteractor;

        private hc.a_2<WorkoutRepository> badgeHelper;

        private hc.a_2<ConfigSource> jobScheduler;

        private hc.a_2<DeleteAccountInteractor> pointsRepository;

        private hc.a_2<SubscriptionInteractor> sessionInteractor;

        private hc.a_2<WorkScheduler> workScheduler;

        private hc.a_2<SoundPlayer> workerFactory;

        private hc.a_2<RestTimer> chartRenderer;

        private hc.a_2<ChartFactory> chartFactory;

        private hc.a_2<CrashReporter> notificationManager;

        private hc.a_2<NotificationSettingsRepository> analytics;

        private hc.a_2<NotificationScheduler> receiverInjector;

        private hc.a_2<Context> context;

        private hc.a_2<TokenInterceptor> cacheProvider;

        private hc.a_2<CacheStore> cache;

        private hc.a_2<PreferencesSessionStore> apiService;

        private hc.a_2<PreferencesService> apiClient;

        private hc.a_2<SharedPreferences> database;

        private hc.a_2<FacebookLogger> widgetUpdater;

        private hc.a_2<Retrofit> okHttpBuilder;

        private hc.a_2<AuthService> repository;

        private hc.a_2<Moshi> moshi;

        private hc.a_2<DailyPowerApi> syncManager;

        private hc.a_2<Retrofit> client;

        private hc.a_2<SubscriptionService> store;

        private hc.a_2<JsonResponseConverter> keyValueStore;

        private hc.a_2<Retrofit> converter;

        private hc.a_2<TypedReader> preferences;

        private hc.a_2<RemoteApiRepository> dataSource;

        private hc.a_2<DailyPowerRepository> dataRepository;

        private hc.a_2<InMemoryDataCache> timer;

        private hc.a_2<DatabaseService> alarmManager;

        private hc.a_2<ClockSource> clock;

        private hc.a_2<XmlResourceService> timeProvider;

        private hc.a_2<DataStore> dataStore;

        private AppComponentImpl(AppModule2 appModuleParam,
                NetworkModule networkModuleParam,
                AppModule3 storageModuleParam) {
            initialize(appModuleParam, networkModuleParam, storageModuleParam);
        }

        // Providers are created in dependency order: each one is set before it is passed on.
        private void initialize(final AppModule2 appModuleParam,
                final NetworkModule networkModuleParam,
                final AppModule3 storageModuleParam) {
            // Factories receive the Provider object itself. A field read before its assignment
            // would pass a null provider onward, so moving a line above the one that sets its
            // input breaks the graph. With DoubleCheck.provider, the first get() creates the
            // instance, and later calls from any thread return that same one.
            this.application = gb.a_2.a(AppFactory.create(appModuleParam));
            this.context = gb.a_2.a(ContextFactory.create(appModuleParam));
            // Not wrapped, so this component keeps no single instance; whether each get() builds a
            // new one depends on DataStoreFactory. The same holds for moshi, cacheProvider,
            // keyValueStore, preferences, clock and timeProvider.
            this.dataStore = DataStoreFactory.create(context);
            this.settings = gb.a_2.a(ResourceProviderFactory.create(appModuleParam, dataStore));
            this.scheduler = gb.a_2.a(app.di2.AppComponentFactory.create(appModuleParam, application));
            this.eventSource = gb.a_2.a(NavigatorHolderFactory.create(new NavigationModule(),
                    CiceroneFactory.create(appModuleParam)));
            this.moshi = MoshiFactory.create(storageModuleParam);
            // First of three HttpClient providers. okHttpBuilder feeds AuthService, client feeds
            // DailyPowerApi and converter feeds SubscriptionService. They take different inputs,
            // so they must not be merged or swapped.
            this.okHttpBuilder = gb.a_2.a(
                    MoshiHttpClientFactory.create(networkModuleParam, context, moshi,
                            CacheDefaults.defaults()));
            this.repository = gb.a_2.a(AuthServiceFactory.create(networkModuleParam,
                    okHttpBuilder));
            this.database = gb.a_2.a(ContextServiceFactory.create(appModuleParam, context));
            // Start of a chain: database feeds the session store, which feeds PreferencesService.
            // Its provider builds the TokenInterceptor that the cache store and the DailyPowerApi
            // client depend on, so that client needs the database provider to exist first.
            this.apiService = gb.a_2.a(PreferencesSessionStoreFactory.create(database));
            this.apiClient = gb.a_2.a(
                    StorageFactory.create(appModuleParam, apiService));
            this.cacheProvider = CacheFactory.create(apiClient);
            this.cache = gb.a_2.a(ClientConfigFactory.create(networkModuleParam, cacheProvider));
            // Unlike okHttpBuilder, this client takes the cache store built from the token
            // interceptor instead of CacheDefaults.
            this.client = gb.a_2.a(
                    DatabaseFactory.create(networkModuleParam, context, moshi, cache));
            this.syncManager = gb.a_2.a(
                    RepositoryFactory.create(networkModuleParam, client));
            this.converter = gb.a_2.a(
                    HttpClientFactory.create(networkModuleParam, context,
                            CacheDefaults.defaults()));
            this.store = gb.a_2.a(SubscriptionServiceFactory.create(networkModuleParam, converter));
            this.keyValueStore = MoshiAdapterProvider.create(moshi);
            this.preferences = MapperFactory.create(storageModuleParam, keyValueStore);
            // The remote source combines all three network services plus the typed reader, so it
            // must stay after repository, syncManager, store and preferences.
            this.dataSource = gb.a_2.a(RemoteDataSourceFactory.create(context, repository,
                    syncManager, store, preferences));
            this.dataRepository = gb.a_2.a(DailyPowerRepositoryFactory.create(networkModuleParam,
                    dataSource));
            this.timer = gb.a_2.a(TimerProvider.create());
            this.alarmManager = gb.a_2.a(DatabaseServiceFactory.create(appModuleParam, timer));
            this.clock = ClockFactory.create(context);
            this.timeProvider = TimeProviderFactory.create(appModuleParam, clock);
            // dataRepository, alarmManager and apiClient are memoized, so this and every
            // interactor below share one instance of each within this component.
            this.powerTracker = gb.a_2.a(PowerTrackerFactory.create(dataRepository, alarmManager,
                    apiClient, timeProvider));
            // This pattern repeats below: a concrete class is built first, then an appModule
            // method exposes it under the interface type the component returns.
            this.notificationFactory = gb.a_2.a(PreferenceStoreFactory.create(appModuleParam,
                    powerTracker));
            this.powerInteractor = gb.a_2.a(
                    PowerRepository.create(dataRepository, apiClient, alarmManager));
            this.reminderSchedule = gb.a_2.a(ScreenDataFactory.create(appModuleParam, powerInteractor));
            this.powerRepository = gb.a_2.a(
                    PowerUseCaseFactory.create(apiClient, dataRepository, alarmManager));
            this.notificationHelper = gb.a_2.a(GatewayFactory.create(appModuleParam,
                    powerRepository));
            this.sessionInteractor = gb.a_2.a(
                    PremiumRepositoryImplFactory.create(dataRepository, apiClient));
            this.statsHelper = gb.a_2.a(PremiumRepositoryFactory.create(appModuleParam,
                    sessionInteractor));
            this.mapper = gb.a_2.a(
                    SessionInteractorFactory.create(dataRepository, apiClient, alarmManager));
            this.alarmHelper = gb.a_2.a(HandlerFactory.create(appModuleParam, mapper));
            this.dayInteractor = gb.a_2.a(
                    DayRepositoryFactory.create(dataRepository, apiClient, alarmManager));
            this.badgeHelper = gb.a_2.a(WorkoutRepositoryFactory.create(appModuleParam,
                    dayInteractor));
            this.progressInteractor = gb.a_2.a(
                    ProgressRepository.create(dataRepository, apiClient, alarmManager));
            this.permissionHelper = gb.a_2.a(ApiFactory.create(appModuleParam,
                    progressInteractor));
            this.pointsRepository = gb.a_2.a(
                    PointsUseCase.create(dataRepository, alarmManager, apiClient, timeProvider));
            this.jobScheduler = gb.a_2.a(ConfigSourceFactory.create(appModuleParam,
                    pointsRepository));
            // Built from the application provider, not from context.
            this.localSource = gb.a_2.a(AppHolderFactory.create(application));
            this.connectivityChecker = gb.a_2.a(
                    ConnectivityCheckerFactory.create(appModuleParam, localSource));
            this.workerFactory = gb.a_2.a(WorkFactory.create(context));
            this.workScheduler = gb.a_2.a(WorkSchedulerFactory.create(appModuleParam,
                    workerFactory));
            this.notificationManager = gb.a_2.a(CrashReporterFactory.create(appModuleParam));
            // Needs notificationManager, which is why the crash reporter is created on the line
            // above.
            this.chartFactory = gb.a_2.a(RestTimerFactory.create(apiClient, workScheduler,
                    notificationManager));
            this.chartRenderer = gb.a_2.a(app.di2.RestTimerFactory.create(appModuleParam,
                    chartFactory));
            this.analytics = gb.a_2.a(NotificationSettingsRepositoryFactory.create(appModuleParam, context));
            // Shares the memoized crash reporter with chartFactory and with the receivers injected
            // below.
            this.receiverInjector = gb.a_2.a(NotificationSchedulerFactory.create(appModuleParam,
                    context, notificationManager));
            this.widgetUpdater = gb.a_2.a(FacebookLoggerFactory.create(appModuleParam, context));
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
