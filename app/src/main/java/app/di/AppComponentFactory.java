/*
 * Assembles the app's object graph with Dagger. A builder collects a required ApplicationModule
 * and an optional NetworkModule, then hands them to a private component. The component's
 * initialize links Provider objects for the network clients, session storage, repositories, timer,
 * sound and notification pieces, assigning each one before anything that takes it. Most providers
 * are wrapped in DoubleCheck, so their object is built on the first get() and the same instance is
 * returned afterwards. The component's accessor methods and inject hand out those shared
 * instances, so nothing is usable until builder().appModule(...).build() has returned.
 */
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
import app.audio.SoundPlayerFactory;
import app.audio.RestSoundPlayer;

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
import app.di2.RestSoundPlayerFactory;
import app.di2.WorkoutRepositoryFactory;

import app.navigation.Navigator;

import app.resource.ContextResourceProvider;
import app.resource.ContextResourceProviderFactory;
import app.resource.ResourceProvider;

import app.time.XmlResourceReaderFactory;
import app.time.XmlResourceReader;

import app.timer.RestTimerImpl;
import app.timer.RestTimer;
import app.timer.RestTimerImplFactory;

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
 * Keeps no state of its own; callers reach the component only through builder(), because the
 * implementing class is private.
 */
public final class AppComponentFactory {

    /**
     * Returns a new Builder on each call, so modules set for one component never leak into a
     * builder used for another.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Setters return this for chaining, and the private constructor means builder() is the only
     * way to get one; calling build() twice yields two components whose memoized instances are not
     * shared.
     */
    public static final class Builder {

        /**
         * Left null unless networkModule() is called, in which case build() falls back to a
         * default NetworkModule.
         */
        private NetworkModule networkModule;

        /**
         * The only module build() insists on; most providers in initialize take it as their first
         * argument.
         */
        private ApplicationModule appModule;

        private JsonModule jsonModule;

        private Builder() {
        }

        /**
         * checkNotNull throws NullPointerException at once, so passing null cannot be used to ask
         * for the default module; simply skip this call instead.
         */
        public Builder networkModule(NetworkModule networkModule) {
            this.networkModule = Preconditions.checkNotNull(networkModule);
            return this;
        }

        /**
         * Null is rejected here just as in networkModule(), which means the requirement check in
         * build() only catches the case where this setter was never called.
         */
        public Builder appModule(ApplicationModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        /**
         * Order matters: the requirement check runs first, so a missing ApplicationModule fails
         * before any default module is created or any provider is wired.
         */
        public AppComponent build() {
            // checkBuilderRequirement throws IllegalStateException naming ApplicationModule when
            // appModule() was never called.
            Preconditions.checkBuilderRequirement(appModule, ApplicationModule.class);
            if (networkModule == null) {
                this.networkModule = new NetworkModule();
            }
            // The builder has no setter for jsonModule, so this branch always runs and each
            // component gets its own JsonModule.
            if (jsonModule == null) {
                this.jsonModule = new JsonModule();
            }
            // Argument order is appModule, networkModule, jsonModule, matching the constructor
            // parameters; the two module types differ, so a swap would not compile.
            return new AppComponentImpl(appModule, networkModule, jsonModule);
        }
    }

    /**
     * Holds one Provider field per binding; every field is written once in initialize during
     * construction and only read afterwards.
     */
    private static final class AppComponentImpl implements AppComponent {

        private Provider<ConnectivityChecker> connectivityChecker;

        private Provider<SystemConnectivityChecker> systemConnectivityChecker;

        /**
         * Both this and context come from the ApplicationModule; application feeds the scheduler
         * and the system connectivity checker, while context feeds the other Android-facing
         * providers.
         */
        private Provider<DailyPowerApp> application;

        private Provider<NavigatorHolder> navigatorHolder;

        private Provider<ResourceProvider> resourceProvider;

        private Provider<Scheduler> scheduler;

        /**
         * Each ...Impl field holds the concrete repository provider, and the matching interface
         * field wraps it through an ApplicationModule factory; only the interface side is exposed
         * by an accessor.
         */
        private Provider<MealRepositoryImpl> mealRepositoryImpl;

        private Provider<NutritionRepository> nutritionRepository;

        private Provider<AuthRepositoryImpl> authRepositoryImpl;

        private Provider<PreferenceStore> preferenceStore;

        private Provider<PlannerRepository> plannerRepository;

        private Provider<PlannerRepositoryImpl> plannerRepositoryImpl;

        private Provider<ProfileRepository> profileRepository;

        private Provider<ProfileRepositoryImpl> profileRepositoryImpl;

        private Provider<PremiumRepository> premiumRepository;

        private Provider<ReasonRepositoryImpl> reasonRepositoryImpl;

        private Provider<ReasonRepository> reasonRepository;

        private Provider<app.account.WorkoutRepositoryImpl> workoutRepositoryImpl;

        private Provider<WorkoutRepository> workoutRepository;

        private Provider<ConfigSource> configSource;

        private Provider<DeleteAccountInteractor> deleteAccountInteractor;

        /**
         * Despite its name, this holds the provider from PremiumRepositoryImplFactory and is the
         * sole input, besides the module, to premiumRepository.
         */
        private Provider<SubscriptionInteractor> subscriptionInteractor;

        private Provider<RestSoundPlayer> restSoundPlayer;

        private Provider<SoundPlayer> soundPlayer;

        private Provider<RestTimer> restTimer;

        private Provider<RestTimerImpl> restTimerImpl;

        private Provider<CrashReporter> crashReporter;

        private Provider<NotificationSettingsRepository> notificationSettingsRepository;

        private Provider<NotificationScheduler> notificationScheduler;

        private Provider<Context> context;

        private Provider<TokenInterceptor> tokenInterceptor;

        private Provider<TokenHttpClient> tokenHttpClient;

        private Provider<PreferencesSessionStore> preferencesSessionStore;

        private Provider<PreferencesService> preferencesService;

        private Provider<SharedPreferences> sharedPreferences;

        private Provider<FacebookLogger> facebookLogger;

        /**
         * The three Retrofit fields share one type and differ only by name, so assigning one in
         * place of another would still compile.
         */
        private Provider<Retrofit> authRetrofit;

        private Provider<AuthService> authService;

        private Provider<Moshi> moshi;

        private Provider<DailyPowerApi> dailyPowerApi;

        private Provider<Retrofit> apiRetrofit;

        private Provider<SubscriptionService> subscriptionService;

        private Provider<JsonResponseConverter> jsonResponseConverter;

        private Provider<Retrofit> subscriptionRetrofit;

        private Provider<TypedReader> typedReader;

        private Provider<RemoteApiRepository> remoteApiRepository;

        private Provider<DailyPowerRepository> dailyPowerRepository;

        private Provider<InMemoryDataCache> inMemoryDataCache;

        private Provider<DatabaseService> databaseService;

        private Provider<XmlResourceReader> xmlResourceReader;

        private Provider<XmlResourceService> xmlResourceService;

        private Provider<ContextResourceProvider> contextResourceProvider;

        /**
         * Because initialize runs inside the constructor, every field is set before build()
         * returns and no accessor can read a null provider.
         */
        private AppComponentImpl(ApplicationModule appModuleParam,
                NetworkModule networkModuleParam,
                JsonModule jsonModuleParam) {
            initialize(appModuleParam, networkModuleParam, jsonModuleParam);
        }

        // Providers are created in dependency order: each one is set before it is passed on.
        private void initialize(final ApplicationModule appModuleParam,
                final NetworkModule networkModuleParam,
                final JsonModule jsonModuleParam) {
            // Wrapping in DoubleCheck defers the module call until the first get(), then keeps
            // that one result for the component's lifetime.
            this.application = DoubleCheck.provider(AppFactory.create(appModuleParam));
            this.context = DoubleCheck.provider(ContextFactory.create(appModuleParam));
            // Not wrapped, so this component keeps no single instance; whether each get() builds a
            // new one depends on ContextResourceProviderFactory. The same holds for moshi, tokenInterceptor,
            // jsonResponseConverter, typedReader, xmlResourceReader and xmlResourceService.
            this.contextResourceProvider = ContextResourceProviderFactory.create(context);
            // The wrapper asks the unwrapped contextResourceProvider only once, on its first
            // get(), and keeps that result as the component's single ResourceProvider.
            this.resourceProvider = DoubleCheck.provider(ResourceProviderFactory.create(appModuleParam, contextResourceProvider));
            // Built from the application provider, not from context.
            this.scheduler = DoubleCheck.provider(SchedulerFactory.create(appModuleParam, application));
            // The NavigationModule is created here rather than taken from the builder, so callers
            // cannot substitute it; the Cicerone provider comes from the ApplicationModule.
            this.navigatorHolder = DoubleCheck.provider(NavigatorHolderFactory.create(new NavigationModule(),
                    CiceroneFactory.create(appModuleParam)));
            // This one provider is shared by authRetrofit, apiRetrofit and jsonResponseConverter;
            // subscriptionRetrofit does not take it.
            this.moshi = MoshiFactory.create(jsonModuleParam);
            // First of three Retrofit providers. authRetrofit feeds AuthService, apiRetrofit feeds
            // DailyPowerApi and subscriptionRetrofit feeds SubscriptionService. They take different inputs,
            // so they must not be merged or swapped.
            this.authRetrofit = DoubleCheck.provider(
                    AuthRetrofitFactory.create(networkModuleParam, context, moshi,
                            AcceptLanguageInterceptorFactory.create()));
            // The service is derived from authRetrofit alone, so changing that client's setup
            // changes every AuthService call.
            this.authService = DoubleCheck.provider(AuthServiceFactory.create(networkModuleParam,
                    authRetrofit));
            // Memoized, so the session store and the notification settings path, via context,
            // agree on one SharedPreferences object from the module.
            this.sharedPreferences = DoubleCheck.provider(SharedPreferencesFactory.create(appModuleParam, context));
            // Start of a chain: sharedPreferences feeds the session store, which feeds PreferencesService.
            // Its provider builds the TokenInterceptor that the tokenHttpClient and the DailyPowerApi
            // client depend on, so that client needs the sharedPreferences provider to exist first.
            this.preferencesSessionStore = DoubleCheck.provider(PreferencesSessionStoreFactory.create(sharedPreferences));
            this.preferencesService = DoubleCheck.provider(
                    PreferencesServiceFactory.create(appModuleParam, preferencesSessionStore));
            // Reads session data through preferencesService, which is why the whole preferences
            // chain above has to be assigned first.
            this.tokenInterceptor = TokenInterceptorFactory.create(preferencesService);
            this.tokenHttpClient = DoubleCheck.provider(TokenHttpClientFactory.create(networkModuleParam, tokenInterceptor));
            // Unlike authRetrofit, this client takes the tokenHttpClient built from the token
            // interceptor instead of AcceptLanguageInterceptorFactory.
            this.apiRetrofit = DoubleCheck.provider(
                    ApiRetrofitFactory.create(networkModuleParam, context, moshi, tokenHttpClient));
            this.dailyPowerApi = DoubleCheck.provider(
                    DailyPowerApiFactory.create(networkModuleParam, apiRetrofit));
            // Unlike the other two clients, this one gets context and the accept-language
            // interceptor but no Moshi provider.
            this.subscriptionRetrofit = DoubleCheck.provider(
                    SubscriptionRetrofitFactory.create(networkModuleParam, context,
                            AcceptLanguageInterceptorFactory.create()));
            this.subscriptionService = DoubleCheck.provider(SubscriptionServiceFactory.create(networkModuleParam, subscriptionRetrofit));
            // The converter and typed reader reuse the same moshi provider as the HTTP clients, so
            // JSON handling is configured in one place, the JsonModule.
            this.jsonResponseConverter = JsonResponseConverterFactory.create(moshi);
            this.typedReader = TypedReaderFactory.create(jsonModuleParam, jsonResponseConverter);
            // The remote source combines all three network services plus the typed reader, so it
            // must stay after authService, dailyPowerApi, subscriptionService and typedReader.
            this.remoteApiRepository = DoubleCheck.provider(RemoteApiRepositoryFactory.create(context, authService,
                    dailyPowerApi, subscriptionService, typedReader));
            // The repository layer sees only this wrapper, never remoteApiRepository directly.
            this.dailyPowerRepository = DoubleCheck.provider(DailyPowerRepositoryFactory.create(networkModuleParam,
                    remoteApiRepository));
            // Memoized cache passed into databaseService, so every repository that takes
            // databaseService works over the same in-memory cache.
            this.inMemoryDataCache = DoubleCheck.provider(InMemoryDataCacheFactory.create());
            this.databaseService = DoubleCheck.provider(DatabaseServiceFactory.create(appModuleParam, inMemoryDataCache));
            // Neither reader nor service is memoized; the xml service is consumed only by
            // authRepositoryImpl and deleteAccountInteractor.
            this.xmlResourceReader = XmlResourceReaderFactory.create(context);
            this.xmlResourceService = XmlResourceServiceFactory.create(appModuleParam, xmlResourceReader);
            // dailyPowerRepository, databaseService and preferencesService are memoized, so this and every
            // interactor below share one instance of each within this component.
            this.authRepositoryImpl = DoubleCheck.provider(AuthRepositoryImplFactory.create(dailyPowerRepository, databaseService,
                    preferencesService, xmlResourceService));
            // PreferenceStore is the module's view over authRepositoryImpl, so its first get()
            // depends on dailyPowerRepository, databaseService, preferencesService and
            // xmlResourceService.
            this.preferenceStore = DoubleCheck.provider(PreferenceStoreFactory.create(appModuleParam,
                    authRepositoryImpl));
            this.plannerRepositoryImpl = DoubleCheck.provider(
                    PlannerRepositoryImplFactory.create(dailyPowerRepository, preferencesService, databaseService));
            this.plannerRepository = DoubleCheck.provider(PlannerRepositoryFactory.create(appModuleParam, plannerRepositoryImpl));
            this.profileRepositoryImpl = DoubleCheck.provider(
                    ProfileRepositoryImplFactory.create(preferencesService, dailyPowerRepository, databaseService));
            this.profileRepository = DoubleCheck.provider(ProfileRepositoryFactory.create(appModuleParam,
                    profileRepositoryImpl));
            // Takes only dailyPowerRepository and preferencesService; unlike the planner, profile,
            // reason, workout and meal implementations it gets no databaseService.
            this.subscriptionInteractor = DoubleCheck.provider(
                    PremiumRepositoryImplFactory.create(dailyPowerRepository, preferencesService));
            this.premiumRepository = DoubleCheck.provider(PremiumRepositoryFactory.create(appModuleParam,
                    subscriptionInteractor));
            this.reasonRepositoryImpl = DoubleCheck.provider(
                    ReasonRepositoryImplFactory.create(dailyPowerRepository, preferencesService, databaseService));
            this.reasonRepository = DoubleCheck.provider(ReasonRepositoryFactory.create(appModuleParam, reasonRepositoryImpl));
            this.workoutRepositoryImpl = DoubleCheck.provider(
                    WorkoutRepositoryImplFactory.create(dailyPowerRepository, preferencesService, databaseService));
            this.workoutRepository = DoubleCheck.provider(WorkoutRepositoryFactory.create(appModuleParam,
                    workoutRepositoryImpl));
            this.mealRepositoryImpl = DoubleCheck.provider(
                    MealRepositoryImplFactory.create(dailyPowerRepository, preferencesService, databaseService));
            this.nutritionRepository = DoubleCheck.provider(NutritionRepositoryFactory.create(appModuleParam,
                    mealRepositoryImpl));
            // Takes the same four inputs as authRepositoryImpl, in a different order; ConfigSource
            // is then built by the module from this interactor.
            this.deleteAccountInteractor = DoubleCheck.provider(
                    DeleteAccountInteractorFactory.create(dailyPowerRepository, databaseService, preferencesService, xmlResourceService));
            this.configSource = DoubleCheck.provider(ConfigSourceFactory.create(appModuleParam,
                    deleteAccountInteractor));
            // Uses the application provider, whereas sound, notification and analytics pieces use
            // context.
            this.systemConnectivityChecker = DoubleCheck.provider(SystemConnectivityCheckerFactory.create(application));
            this.connectivityChecker = DoubleCheck.provider(
                    ConnectivityCheckerFactory.create(appModuleParam, systemConnectivityChecker));
            // Raw player from context; restSoundPlayer adapts it through the module, and only that
            // adapted form reaches the rest timer.
            this.soundPlayer = DoubleCheck.provider(SoundPlayerFactory.create(context));
            this.restSoundPlayer = DoubleCheck.provider(RestSoundPlayerFactory.create(appModuleParam,
                    soundPlayer));
            this.crashReporter = DoubleCheck.provider(CrashReporterFactory.create(appModuleParam));
            // Needs crashReporter, which is why the crash reporter is created on the line
            // above.
            this.restTimerImpl = DoubleCheck.provider(RestTimerImplFactory.create(preferencesService, restSoundPlayer,
                    crashReporter));
            // RestTimer is the module's view over restTimerImpl, which combines
            // preferencesService, restSoundPlayer and crashReporter.
            this.restTimer = DoubleCheck.provider(app.di2.RestTimerFactory.create(appModuleParam,
                    restTimerImpl));
            this.notificationSettingsRepository = DoubleCheck.provider(NotificationSettingsRepositoryFactory.create(appModuleParam, context));
            // Shares the memoized crash reporter with restTimerImpl and with the receivers injected
            // below.
            this.notificationScheduler = DoubleCheck.provider(NotificationSchedulerFactory.create(appModuleParam,
                    context, crashReporter));
            // Depends only on the module and context, so its place at the end has no ordering
            // constraint.
            this.facebookLogger = DoubleCheck.provider(FacebookLoggerFactory.create(appModuleParam, context));
        }

        /**
         * Each accessor just calls get() on its DoubleCheck-wrapped provider, so repeated calls
         * return one instance per component, and the first call is where that object actually gets
         * built.
         */
        @Override
        public NotificationSettingsRepository notificationSettingsRepository() {
            return notificationSettingsRepository.get();
        }

        @Override
        public PreferenceStore preferenceStore() {
            // The first call constructs the PreferenceStore from authRepositoryImpl; later calls
            // reuse it.
            return preferenceStore.get();
        }

        @Override
        public ReasonRepository reasonRepository() {
            return reasonRepository.get();
        }

        @Override
        public NotificationScheduler notificationScheduler() {
            return notificationScheduler.get();
        }

        @Override
        public NutritionRepository nutritionRepository() {
            // Returns the module's NutritionRepository built over mealRepositoryImpl, not a
            // separate nutrition implementation.
            return nutritionRepository.get();
        }

        @Override
        public ProfileRepository profileRepository() {
            return profileRepository.get();
        }

        @Override
        public CrashReporter crashReporter() {
            return crashReporter.get();
        }

        @Override
        public PremiumRepository premiumRepository() {
            // Backed by the subscriptionInteractor field, which holds the
            // PremiumRepositoryImplFactory provider.
            return premiumRepository.get();
        }

        @Override
        public FacebookLogger facebookLogger() {
            return facebookLogger.get();
        }

        @Override
        public WorkoutRepository workoutRepository() {
            return workoutRepository.get();
        }

        @Override
        public Scheduler scheduler() {
            return scheduler.get();
        }

        @Override
        public Context context() {
            // Same memoized Context that the network, sound and notification providers were wired
            // with.
            return context.get();
        }

        @Override
        public PlannerRepository plannerRepository() {
            return plannerRepository.get();
        }

        @Override
        public ResourceProvider resourceProvider() {
            return resourceProvider.get();
        }

        @Override
        public RestTimer restTimer() {
            return restTimer.get();
        }

        @Override
        public ConfigSource configSource() {
            // The ConfigSource comes from the module over deleteAccountInteractor, so its inputs
            // are the delete-account interactor's four dependencies.
            return configSource.get();
        }

        @Override
        public void inject(NotificationReceiver receiver) {
            // The returned receiver is ignored here; members are set on the passed object in
            // place.
            injectNotificationReceiver(receiver);
        }

        @Override
        public ConnectivityChecker connectivityChecker() {
            return connectivityChecker.get();
        }

        @Override
        public NavigatorHolder navigatorHolder() {
            return navigatorHolder.get();
        }

        /**
         * Sets three members on the given receiver through ReceiverMembers and returns that same
         * object; calling it again on one receiver just reassigns the same instances.
         */
        private NotificationReceiver injectNotificationReceiver(NotificationReceiver instance) {
            // Each get() here returns the component's single instance, so every injected receiver
            // sees the same notification settings, crash reporter and scheduler.
            ReceiverMembers.injectNotificationRepository(instance, notificationSettingsRepository.get());
            // This and the notificationScheduler member share one crash reporter, since the
            // scheduler provider was wired with the same memoized crashReporter.
            ReceiverMembers.injectCrashReporter(instance, crashReporter.get());
            ReceiverMembers.injectNotificationScheduler(instance, notificationScheduler.get());
            return instance;
        }
    }
}
