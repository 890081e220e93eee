/*
 * Builds a Dagger object graph and uses it to fill screen fragments and one dialog with a router,
 * a presenter and, on some screens, an image loader and a shared player service. Callers chain
 * builder(), appModule(...) and component(...) and then call build(), which returns a private
 * AppInjector seen through AppInjectorInterface. The AppInjector constructor stores the
 * dependencies object and runs initialize, which links provider objects in dependency order; no
 * presenter or use case is built until a provider's get() first runs during an inject call. Values
 * owned outside are fetched from AppComponentDependencies on every get(), while objects stored
 * through DoubleCheck are kept per AppInjector, so every screen injected by one injector shares
 * them.
 */
package app.di;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.agreement.AgreementFragment;
import app.agreement.AgreementPresenter;
import app.agreement.PresenterHelper;
import notification.alarm.NotificationScheduler;
import app.analytics.AnalyticsSender;
import app.audio.PlayerService;
import audio.PlayerServiceImplFactory;
import app.auth.AuthFragment;
import app.auth.LoginPresenter;
import app.auth.PresenterInjector;
import base.DialogFragmentMembersInjector;
import base.FragmentMembersInjector;
import app.calendar.CalendarFragment;
import calendar.CalendarFragmentMembersInjector;
import app.calendar.WorkoutCalendarPresenter;
import calendar.WorkoutCalendarPresenterFactory;
import com.dravera.dailypower.presentation.player.PlayerServiceImpl;
import com.dravera.dailypower.presentation.screen.planner.mission.MissionsFragment;
import app.courses.CoursesFragment;
import courses.CoursesFragmentMembersInjector;
import app.courses.CoursesPresenter;
import courses.CoursesPresenterFactory;
import app.crash.CrashReporter;
import app.data.BillingRepository;
import app.data.ConfigSource;
import app.data.NotificationSettingsRepository;
import app.data.NutritionRepository;
import app.data.PlannerRepository;
import app.data.PreferenceStore;
import app.data.PremiumRepository;
import app.data.ProfileRepository;
import app.data.ReasonRepository;
import app.data.WorkoutRepository;
import delete.DeleteAccountFragment;
import delete.DeleteAccountPresenter;
import delete.DeleteAccountPresenterSetter;
import app.dialog.DialogView;
import app.exercise.ExerciseFragment;
import app.exercise.ExercisePresenter;
import app.exercise.ExerciseFragmentMembersInjector;
import app.exercise.ExercisePresenterFactory;
import app.exerciseset.ExerciseSetDialog;
import app.exerciseset.ExerciseSetPresenter;
import exerciseset.ExerciseSetPresenterSetter;
import app.analytics.FacebookLogger;
import app.login.RestorePresenterSetter;
import app.login.PassResetFragment;
import app.login.RestorePresenter;
import app.mapper.CourseDataTransformer;
import mapper.CourseDataTransformerFactory;
import app.mapper.DayTransformerBuilder;
import mapper.DayTransformerBuilderFactory;
import app.mapper.ExerciseSetTransformer;
import mapper.ExerciseSetTransformerFactory;
import app.mapper.PlanModelMapper;
import mapper.PlanModelMapperFactory;
import app.mapper.PurchaseMapper;
import mapper.PurchaseMapperFactory;
import app.mapper.TrainingCategoryMapper;
import mapper.TrainingCategoryMapperFactory;
import app.mapper.TrainingCompletionMapper;
import mapper.TrainingCompletionMapperFactory;
import app.mapper.TrainingModelMapper;
import mapper.TrainingModelMapperFactory;
import app.mapper.TrainingTransformer;
import mapper.TrainingTransformerFactory;
import app.mapper.WeekListTransformer;
import mapper.WeekListTransformerFactory;
import app.mapper.WeekTransformerFactory;
import mapper.WeekTransformerFactoryProvider;
import app.mapper.WeekWithDaysTransformer;
import mapper.WeekWithDaysTransformerFactory;
import app.mapper.WelcomeVideoMapper;
import mapper.WelcomeVideoMapperFactory;
import meal.MealFragment;
import meal.MealFragmentMembersInjector;
import meal.MealPresenter;
import meal.MealPresenterFactory;
import media.MediaPlayer2;
import app.planner.MissionPlannerPresenter;
import app.planner.MissionsPresenterFactory;
import app.planner.PresenterSetter;
import app.di2.AppModule;
import app.di2.FragmentFactory;
import app.di2.PlayerServiceFactory;
import app.navigation.Navigator;
import app.notification.DayAimNotificationPresenterInjector;
import app.notification.DayAimNotificationFragment;
import app.notification.WorkoutNotificationFragment;
import app.notification.WorkoutNotificationPresenter;
import app.notification.DayAimNotificationPresenter;
import app.notification.WorkoutNotificationPresenterInjector;
import app.nutrition.NutritionFragment;
import app.nutrition.NutritionPresenter;
import app.nutrition.NutritionFragmentMembersInjector;
import app.plan.PlanPresenter;
import app.plan.WorkoutDetailsFragment;
import plan.WorkoutDetailsFragmentMembersInjector;
import app.planner2.PlannerFragment;
import planner.PlannerPresenter;
import planner.PlannerPresenterFactory;
import planner.PlannerPresenterSetter;
import player.PlayerFragment;
import player.PlayerFragmentMembersInjector;
import player.PlayerPresenter;
import ui.profile.ProfileFragment;
import profile.ProfileFragmentMembersInjector;
import ui.profile.ProfilePresenter;
import profile.ProfilePresenterFactory;
import app.reason.HeaderPresenterFactory;
import app.reason.HeaderPresenterInjector;
import app.reason.ReasonFragment;
import app.reason.ReasonPresenter;
import app.register.RegisterPresenter;
import app.register.RegistrationFragment;
import app.resource.ResourceProvider;
import app.settings.SettingsFragment;
import app.settings.SettingsPresenter;
import settings.SettingsPresenterSetter;
import app.subscription.MarketFragment;
import app.subscription.MarketPresenter;
import app.subscription.SubscriptionPresenterFactory;
import app.subscription.SubscriptionPresenterSetter;
import app.subscription.SubscriptionFragment;
import app.subscription.SubscriptionPresenter;
import app.subscription.MarketPresenterSetter;
import app.timer.RestTimer;
import app.di3.AchievementFactory;
import app.di3.AuthUseCase;
import app.di3.CourseProgressUseCase;
import app.di3.DeleteAccountUseCase;
import app.di3.MeasureFactory;
import app.di3.NotificationUseCase;
import app.di3.NutritionUseCase;
import app.di3.PlanFactory;
import app.di3.PlanFactory2;
import app.di3.PlannerUseCase;
import app.di3.ProfilePhotoInteractor;
import app.di3.ProgramFactory;
import app.di3.ReasonSubscriptionUseCase;
import app.di3.RegisterUseCase;
import app.di3.ReminderFactory;
import app.di3.ResetPasswordUseCase;
import app.di3.ScheduleFactory;
import app.di3.SubscriptionStatusUseCase;
import app.di3.TrainingFactory;
import app.di3.WorkoutFactory;
import app.di3.WorkoutStoreFactory;
import welcome.WelcomeFragment;
import welcome.WelcomeFragmentMembersInjector;
import welcome.WelcomePresenter;
import welcome.WelcomePresenterFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Assembles the object graph for the screens declared in AppInjectorInterface. Construction goes
 * only through builder(); nothing here creates an AppComponent2 instance.
 */
public final class AppComponent2 {

  /**
   * Each call returns a fresh Builder. Components built from separate builders therefore share
   * none of the provider objects created in initialize.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the two inputs AppInjector needs. Both setters must run before build(), because
   * build() hands the stored fields straight to the AppInjector constructor.
   */
  public  static final class Builder {
    /**
     * Stays null until appModule(...) runs. initialize reads the module only for the Fragment
     * provider and the player service provider, and all other values come from the dependencies
     * object.
     */
    private AppModule appModule;

    /**
     * The constructor is private, so AppComponent2.builder() is the only way to get a Builder.
     */
    private Builder() {
    }

    /**
     * The module passes through Preconditions.checkNotNull before it is stored. Calling this again replaces the
     * earlier module.
     */
    public Builder appModule(AppModule appModule) {
      // A null argument fails here with a NullPointerException at the caller's line, instead of
      // surfacing later as a missing requirement in build().
      this.appModule = Preconditions.checkNotNull(appModule);
      // Returning this lets the two setters chain in either order before build().
      return this;
    }

    /**
     * build() passes this reference to AppInjector, which keeps it for its whole life. Replacing
     * it on the Builder later does not change an injector that was already built.
     */
    private AppComponentDependencies component;

    /**
     * This object supplies every externally owned value. The nested providers in AppInjector read
     * it again on each get(), and the inject methods read router() and imageLoader() from it
     * directly.
     */
    public Builder component(AppComponentDependencies component) {
      // Only the reference is stored here. The nested providers and the injectX methods call its
      // methods later, each time a value is needed.
      this.component = Preconditions.checkNotNull(component);
      return this;
    }

    /**
     * Each field is passed to Preconditions.checkBuilderRequirement together with its class before the injector is created,
     * module first and dependencies second.
     */
    public AppInjectorInterface build() {
      // checkBuilderRequirement throws IllegalStateException naming the missing class when the
      // field is still null.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      // For example, builder().appModule(m).build() passes the first check, fails this one because
      // component is still null, and no AppInjector is created.
      Preconditions.checkBuilderRequirement(component, AppComponentDependencies.class);
      // Each build() call makes a new AppInjector. Two calls on one Builder therefore yield two
      // injectors with separate memoized presenters and use cases, even though both read the same
      // module and dependencies object.
      return new AppInjector(appModule, component);
    }
  }

  /**
   * Holds one provider per injectable type and fills fragments through the inject overloads. Every
   * provider field is assigned once, in initialize, and is never reassigned afterward.
   */
  private static final class AppInjector implements AppInjectorInterface {

    /**
     * This is kept next to the providers because the inject methods read router() and
     * imageLoader() from it on every call. No provider field covers those two values.
     */
    private final AppComponentDependencies dependencies;
    /**
     * Not wrapped in DoubleCheck, so each get() calls dependencies.navigator() again. All 23
     * presenter factories in initialize receive this provider.
     */
    private Provider<Navigator> navigatorProvider;
    private Provider<PlannerRepository> plannerRepositoryProvider;
    /**
     * Memoized, and both the planner presenter factory and the missions presenter factory receive
     * this one provider object.
     */
    private Provider<PlannerUseCase> plannerUseCaseProvider;
    private Provider<PreferenceStore> preferenceStoreProvider;
    private Provider<WorkoutRepository> workoutRepositoryProvider;
    /**
     * Memoized, so its first get() builds the use case from the preference store and the workout
     * repository, and later calls return that instance. Eighteen of the 23 presenter factories
     * receive it. The agreement, welcome, exercise set, market and player presenters do not.
     */
    private Provider<AuthUseCase> authUseCaseProvider;
    /**
     * Comes from dependencies on each get(). It goes to the same eighteen presenter factories as
     * authUseCaseProvider and to no others.
     */
    private Provider<DialogView> dialogViewProvider;
    /**
     * Every presenter factory in initialize receives this provider, all 23 of them.
     */
    private Provider<CrashReporter> crashReporterProvider;
    private Provider<PlannerPresenter> plannerPresenterProvider;
    private Provider<MissionPlannerPresenter> missionPlannerPresenterProvider;
    private Provider<AnalyticsSender> analyticsSenderProvider;
    private Provider<LoginPresenter> loginPresenterProvider;
    private Provider<RegisterUseCase> registerUseCaseProvider;
    private Provider<RegisterPresenter> registerPresenterProvider;
    private Provider<ResetPasswordUseCase> resetPasswordUseCaseProvider;
    private Provider<RestorePresenter> restorePresenterProvider;
    private Provider<AgreementPresenter> agreementPresenterProvider;
    private Provider<ProfileRepository> profileRepositoryProvider;
    /**
     * Read by two factories: the profile photo interactor factory and the training model mapper
     * factory.
     */
    private Provider<Context> contextProvider;
    /**
     * Declared with the fully qualified javax.inject.Provider, which is the same type the other
     * fields use through the import. It holds the factory result without a DoubleCheck wrapper.
     */
    private javax.inject.Provider<ProfilePhotoInteractor> profilePhotoInteractorProvider;
    private Provider<ProfilePresenter> profilePresenterProvider;
    private Provider<NotificationSettingsRepository> notificationSettingsRepositoryProvider;
    private Provider<NotificationScheduler> notificationSchedulerProvider;
    private Provider<NotificationUseCase> notificationUseCaseProvider;
    private Provider<SettingsPresenter> settingsPresenterProvider;
    private Provider<DayAimNotificationPresenter> dayAimNotificationPresenterProvider;
    private Provider<WorkoutNotificationPresenter> workoutNotificationPresenterProvider;
    private Provider<BillingRepository> billingRepositoryProvider;
    private Provider<NutritionRepository> nutritionRepositoryProvider;
    private Provider<PremiumRepository> premiumRepositoryProvider;
    private Provider<NutritionUseCase> nutritionUseCaseProvider;
    private Provider<NutritionPresenter> nutritionPresenterProvider;
    private Provider<MediaPlayer2> mediaPlayer2Provider;
    /**
     * Memoized, so the first Fragment obtained through the module's factory is kept for the
     * injector's lifetime and is the one the player service chain is built around.
     */
    private Provider<androidx.fragment.app.Fragment> fragmentProvider;
    private Provider<PlayerServiceImpl> playerServiceImplProvider;
    /**
     * Nine screens receive this one memoized provider: welcome, calendar, exercise, courses,
     * player, workout details, meal, reason and nutrition.
     */
    private Provider<PlayerService> playerServiceProvider;
    private Provider<MealPresenter> mealPresenterProvider;
    private Provider<ReasonRepository> reasonRepositoryProvider;
    private Provider<ReasonSubscriptionUseCase> reasonSubscriptionUseCaseProvider;
    private Provider<ReasonPresenter> reasonPresenterProvider;
    private Provider<CourseProgressUseCase> courseProgressUseCaseProvider;
    private Provider<WelcomeVideoMapper> welcomeVideoMapperProvider;
    private Provider<PlanModelMapper> planModelMapperProvider;
    private Provider<CourseDataTransformer> courseDataTransformerProvider;
    private Provider<CoursesPresenter> coursesPresenterProvider;
    private Provider<RestTimer> restTimerProvider;
    private Provider<WeekListTransformer> weekListTransformerProvider;
    /**
     * Holds a Provider of ResourceProvider, not a ResourceProvider itself. Each get() asks
     * dependencies for the current one.
     */
    private Provider<ResourceProvider> resourceProvider;
    private Provider<TrainingTransformer> trainingTransformerProvider;
    private Provider<DayTransformerBuilder> dayTransformerBuilderProvider;
    private Provider<WeekWithDaysTransformer> weekWithDaysTransformerProvider;
    /**
     * The value comes from WeekTransformerFactoryProvider.create(), which is a separate class and
     * not one of the nested providers in this injector.
     */
    private Provider<WeekTransformerFactory> weekTransformerFactoryProvider;
    private Provider<TrainingCategoryMapper> trainingCategoryMapperProvider;
    private Provider<WorkoutCalendarPresenter> workoutCalendarPresenterProvider;
    private Provider<ExerciseSetTransformer> exerciseSetTransformerProvider;
    private Provider<TrainingModelMapper> trainingModelMapperProvider;
    private Provider<TrainingCompletionMapper> trainingCompletionMapperProvider;
    private Provider<ExercisePresenter> exercisePresenterProvider;
    private Provider<WelcomePresenter> welcomePresenterProvider;
    private Provider<FacebookLogger> facebookLoggerProvider;
    /**
     * Unlike the other use case fields, this one is filled from dependencies and is not memoized
     * here.
     */
    private Provider<SubscriptionStatusUseCase> subscriptionStatusUseCaseProvider;
    private Provider<PurchaseMapper> purchaseMapperProvider;
    private Provider<SubscriptionPresenter> subscriptionPresenterProvider;
    private Provider<PlanPresenter> planPresenterProvider;
    private Provider<ExerciseSetPresenter> exerciseSetPresenterProvider;
    private Provider<MarketPresenter> marketPresenterProvider;
    private Provider<PlayerPresenter> playerPresenterProvider;
    private Provider<ConfigSource> configSourceProvider;
    private Provider<DeleteAccountUseCase> deleteAccountUseCaseProvider;
    private Provider<DeleteAccountPresenter> deleteAccountPresenterProvider;

    /**
     * Private, and reached only from Builder.build(), which has already rejected null for both
     * arguments.
     */
    private AppInjector(AppModule appModuleParam,
        AppComponentDependencies dependenciesParam) {
      // initialize wires providers from its own parameter, not from this field. This assignment is
      // still needed because the injectX methods read the field later.
      this.dependencies = dependenciesParam;
      initialize(appModuleParam, dependenciesParam);
    }

    /**
     * Supplies the Navigator. Like every nested provider below, get() calls the matching
     * dependencies method each time and passes the result through Preconditions.checkNotNullFromComponent, with nothing stored
     * between calls. The class names do not follow the supplied type, so read the type argument
     * instead.
     */
    private static final class WorkerProvider implements Provider<Navigator> {
      /**
       * Kept so that get() can ask for the value on every call rather than capturing it once at
       * construction.
       */
      private final AppComponentDependencies dependencies;

      WorkerProvider(AppComponentDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public Navigator get() {
        // Throws NullPointerException when navigator() returns null. Because nothing is cached, a
        // null that appears only on a later call still fails at that later get().
        return Preconditions.checkNotNullFromComponent(dependencies.navigator());
      }
    }

    /**
     * Supplies the PlannerRepository. Its only consumer is MeasureFactory, which builds the
     * planner use case from it.
     */
    private static final class RepositoryProvider implements Provider<PlannerRepository> {
      private final AppComponentDependencies dependencies;

      RepositoryProvider(AppComponentDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public PlannerRepository get() {
        return Preconditions.checkNotNullFromComponent(dependencies.plannerRepository());
      }
    }

    /**
     * Supplies the PreferenceStore to three use case factories: ReminderFactory for auth,
     * WorkoutFactory for registration and AchievementFactory for password reset.
     */
    private static final class StorageProvider implements Provider<PreferenceStore> {
      private final AppComponentDependencies dependencies;

      StorageProvider(AppComponentDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public PreferenceStore get() {
        return Preconditions.checkNotNullFromComponent(dependencies.preferenceStore());
      }
    }

    /**
     * Despite its name, this supplies the WorkoutRepository. It feeds the auth, course progress
     * and delete account use cases.
     */
    private static final class PreferencesProvider implements Provider<WorkoutRepository> {
      private final AppComponentDependencies dependencies;

      PreferencesProvider(AppComponentDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public WorkoutRepository get() {
        return Preconditions.checkNotNullFromComponent(dependencies.workoutRepository());
      }
    }

    /**
     * Supplies the DialogView that goes to the eighteen presenter factories that also take the
     * auth use case.
     */
    private static final class SchedulerProvider implements Provider<DialogView> {
      private final AppComponentDependencies dependencies;

      SchedulerProvider(AppComponentDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public DialogView get() {
        return Preconditions.checkNotNullFromComponent(dependencies.dialogView());
      }
    }

    /**
     * Supplies the CrashReporter passed to every presenter factory.
     */
    private static final class AnalyticsProvider implements Provider<CrashReporter> {
      private final AppComponentDependencies dependencies;

      AnalyticsProvider(AppComponentDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public CrashReporter get() {
        return Preconditions.checkNotNullFromComponent(dependencies.crashReporter());
      }
    }

    /**
     * Despite its name, this supplies the AnalyticsSender. Only the login and register presenters
     * take it.
     */
    private static final class DatabaseProvider implements Provider<AnalyticsSender> {
      private final AppComponentDependencies dependencies;

      DatabaseProvider(AppComponentDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public AnalyticsSender get() {
        return Preconditions.checkNotNullFromComponent(dependencies.analyticsSender());
      }
    }

    /**
     * Supplies the ProfileRepository, read only by the profile photo interactor factory.
     */
    private static final class ApiProvider implements Provider<ProfileRepository> {
      private final AppComponentDependencies dependencies;

      ApiProvider(AppComponentDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public ProfileRepository get() {
        return Preconditions.checkNotNullFromComponent(dependencies.profileRepository());
      }
    }

    /**
     * Supplies the Android Context to the profile photo interactor and to the training model
     * mapper.
     */
    private static final class ContextProvider implements Provider<Context> {
      private final AppComponentDependencies dependencies;

      ContextProvider(AppComponentDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public Context get() {
        return Preconditions.checkNotNullFromComponent(dependencies.context());
      }
    }

    /**
     * Supplies the NotificationSettingsRepository. PlanFactory2 combines it with the notification
     * scheduler.
     */
    private static final class SessionProvider implements Provider<NotificationSettingsRepository> {
      private final AppComponentDependencies dependencies;

      SessionProvider(AppComponentDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public NotificationSettingsRepository get() {
        return Preconditions.checkNotNullFromComponent(dependencies.notificationSettingsRepository());
      }
    }

    /**
     * Supplies the NotificationScheduler, which is the second input of PlanFactory2.
     */
    private static final class ProfileProvider implements Provider<NotificationScheduler> {
      private final AppComponentDependencies dependencies;

      ProfileProvider(AppComponentDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public NotificationScheduler get() {
        return Preconditions.checkNotNullFromComponent(dependencies.notificationScheduler());
      }
    }

    /**
     * Despite its name, this supplies the BillingRepository. The nutrition, reason and course
     * progress use cases share it.
     */
    private static final class ClockProvider implements Provider<BillingRepository> {
      private final AppComponentDependencies dependencies;

      ClockProvider(AppComponentDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public BillingRepository get() {
        return Preconditions.checkNotNullFromComponent(dependencies.billingRepository());
      }
    }

    /**
     * Supplies the NutritionRepository, read only by ProgramFactory for the nutrition use case.
     */
    private static final class ConfigProvider implements Provider<NutritionRepository> {
      private final AppComponentDependencies dependencies;

      ConfigProvider(AppComponentDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public NutritionRepository get() {
        return Preconditions.checkNotNullFromComponent(dependencies.nutritionRepository());
      }
    }

    /**
     * Supplies the PremiumRepository. Three use case factories read it: ProgramFactory,
     * TrainingFactory and PlanFactory.
     */
    private static final class PlanProvider implements Provider<PremiumRepository> {
      private final AppComponentDependencies dependencies;

      PlanProvider(AppComponentDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public PremiumRepository get() {
        return Preconditions.checkNotNullFromComponent(dependencies.premiumRepository());
      }
    }

    /**
     * Despite its name, this supplies the MediaPlayer2 at the start of the player service chain.
     */
    private static final class NotificationProvider implements Provider<MediaPlayer2> {
      private final AppComponentDependencies dependencies;

      NotificationProvider(AppComponentDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public MediaPlayer2 get() {
        return Preconditions.checkNotNullFromComponent(dependencies.mediaPlayer2());
      }
    }

    /**
     * Supplies the ReasonRepository, read only by TrainingFactory for the reason subscription use
     * case.
     */
    private static final class MissionProvider implements Provider<ReasonRepository> {
      private final AppComponentDependencies dependencies;

      MissionProvider(AppComponentDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public ReasonRepository get() {
        return Preconditions.checkNotNullFromComponent(dependencies.reasonRepository());
      }
    }

    /**
     * Despite its name, this supplies the ResourceProvider used by the day transformer builder.
     */
    private static final class SoundProvider implements Provider<ResourceProvider> {
      private final AppComponentDependencies dependencies;

      SoundProvider(AppComponentDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public ResourceProvider get() {
        return Preconditions.checkNotNullFromComponent(dependencies.resourceProvider());
      }
    }

    /**
     * Supplies the RestTimer to three presenters: the calendar, exercise and exercise set
     * presenters.
     */
    private static final class TimerProvider implements Provider<RestTimer> {
      private final AppComponentDependencies dependencies;

      TimerProvider(AppComponentDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public RestTimer get() {
        return Preconditions.checkNotNullFromComponent(dependencies.restTimer());
      }
    }

    /**
     * Supplies the FacebookLogger. Its only consumer is the subscription presenter factory.
     */
    private static final class ResultProvider implements Provider<FacebookLogger> {
      private final AppComponentDependencies dependencies;

      ResultProvider(AppComponentDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public FacebookLogger get() {
        return Preconditions.checkNotNullFromComponent(dependencies.facebookLogger());
      }
    }

    /**
     * Supplies the SubscriptionStatusUseCase straight from dependencies. The subscription
     * presenter factory is its only reader.
     */
    private static final class UserProvider implements Provider<SubscriptionStatusUseCase> {
      private final AppComponentDependencies dependencies;

      UserProvider(AppComponentDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public SubscriptionStatusUseCase get() {
        return Preconditions.checkNotNullFromComponent(dependencies.subscriptionStatusUseCase());
      }
    }

    /**
     * Supplies the ConfigSource, read only by ScheduleFactory for the delete account use case.
     */
    private static final class StatsProvider implements Provider<ConfigSource> {
      private final AppComponentDependencies dependencies;

      StatsProvider(AppComponentDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public ConfigSource get() {
        return Preconditions.checkNotNullFromComponent(dependencies.configSource());
      }
    }

    /**
     * Order matters throughout this method. Fields start as null and each create call receives the
     * field's current value, so a provider must be assigned before any later call that takes it.
     * For example, plannerRepositoryProvider has to be set before MeasureFactory.create receives
     * it for plannerUseCaseProvider. Providers backed by dependencies are used bare. Factory
     * results are passed through DoubleCheck.provider, except profilePhotoInteractorProvider.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AppModule appModuleParam,
        final AppComponentDependencies dependenciesParam) {
      // Assigned first because every presenter factory in this method takes navigatorProvider, and
      // all of them appear further down.
      this.navigatorProvider = new WorkerProvider(dependenciesParam);
      this.plannerRepositoryProvider = new RepositoryProvider(dependenciesParam);
      // Factory class names do not follow their product here. MeasureFactory yields the
      // PlannerUseCase, so match each factory by the field it assigns.
      this.plannerUseCaseProvider = DoubleCheck.provider(MeasureFactory.create(plannerRepositoryProvider));
      // The preference store and the workout repository must both exist before ReminderFactory
      // builds the auth use case two lines below.
      this.preferenceStoreProvider = new StorageProvider(dependenciesParam);
      this.workoutRepositoryProvider = new PreferencesProvider(dependenciesParam);
      // Almost every presenter below takes authUseCaseProvider. It must therefore exist before the
      // first presenter is created.
      this.authUseCaseProvider = DoubleCheck.provider(ReminderFactory.create(preferenceStoreProvider, workoutRepositoryProvider));
      // dialogViewProvider and crashReporterProvider are assigned here, just before the first
      // presenter line, because both presenter factories on the next lines take them.
      this.dialogViewProvider = new SchedulerProvider(dependenciesParam);
      this.crashReporterProvider = new AnalyticsProvider(dependenciesParam);
      // The planner and missions presenters receive the same five providers in the same order and
      // differ only in their factory.
      this.plannerPresenterProvider = DoubleCheck.provider(PlannerPresenterFactory.create(navigatorProvider, plannerUseCaseProvider, authUseCaseProvider, dialogViewProvider, crashReporterProvider));
      this.missionPlannerPresenterProvider = DoubleCheck.provider(MissionsPresenterFactory.create(navigatorProvider, plannerUseCaseProvider, authUseCaseProvider, dialogViewProvider, crashReporterProvider));
      // The analytics sender is assigned immediately before the login presenter, which is its
      // first consumer; the register presenter reads it later.
      this.analyticsSenderProvider = new DatabaseProvider(dependenciesParam);
      // Named through its package because app.auth.LoginPresenterFactory is not imported.
      this.loginPresenterProvider = DoubleCheck.provider(app.auth.LoginPresenterFactory.create(navigatorProvider, analyticsSenderProvider, crashReporterProvider, authUseCaseProvider, dialogViewProvider));
      // WorkoutFactory yields the RegisterUseCase from the preference store alone. It has to
      // precede registerPresenterProvider, which takes it as its second argument.
      this.registerUseCaseProvider = DoubleCheck.provider(WorkoutFactory.create(preferenceStoreProvider));
      this.registerPresenterProvider = DoubleCheck.provider(app.register.PresenterFactory.create(navigatorProvider, registerUseCaseProvider, analyticsSenderProvider, authUseCaseProvider, dialogViewProvider, crashReporterProvider));
      // AchievementFactory yields the ResetPasswordUseCase, again from the preference store only,
      // and the restore presenter on the next line takes it.
      this.resetPasswordUseCaseProvider = DoubleCheck.provider(AchievementFactory.create(preferenceStoreProvider));
      this.restorePresenterProvider = DoubleCheck.provider(app.login.RestorePresenterFactory.create(navigatorProvider, resetPasswordUseCaseProvider, dialogViewProvider, authUseCaseProvider, crashReporterProvider));
      // The agreement presenter needs only the navigator and the crash reporter, so none of the
      // use cases above affect where this line can sit.
      this.agreementPresenterProvider = DoubleCheck.provider(app.agreement.PresenterFactory.create(navigatorProvider, crashReporterProvider));
      // The profile repository and the context have to be assigned before WorkoutStoreFactory
      // receives them for the profile photo interactor.
      this.profileRepositoryProvider = new ApiProvider(dependenciesParam);
      this.contextProvider = new ContextProvider(dependenciesParam);
      // This is the only factory result stored without DoubleCheck.provider. profilePresenterProvider takes it
      // as it is.
      this.profilePhotoInteractorProvider = WorkoutStoreFactory.create(profileRepositoryProvider, contextProvider);
      this.profilePresenterProvider = DoubleCheck.provider(ProfilePresenterFactory.create(navigatorProvider, profilePhotoInteractorProvider, authUseCaseProvider, dialogViewProvider, crashReporterProvider));
      // Both notification inputs are assigned here so that PlanFactory2 can combine them into the
      // notification use case.
      this.notificationSettingsRepositoryProvider = new SessionProvider(dependenciesParam);
      this.notificationSchedulerProvider = new ProfileProvider(dependenciesParam);
      // notificationUseCaseProvider feeds three presenters: the settings presenter and both
      // notification presenters.
      this.notificationUseCaseProvider = DoubleCheck.provider(PlanFactory2.create(notificationSettingsRepositoryProvider, notificationSchedulerProvider));
      // Named through its package because eight classes called PresenterFactory are used in this
      // method: in app.register, app.agreement, settings, app.nutrition, plan, exerciseset, player
      // and delete.
      this.settingsPresenterProvider = DoubleCheck.provider(settings.PresenterFactory.create(navigatorProvider, authUseCaseProvider, dialogViewProvider, crashReporterProvider, notificationUseCaseProvider));
      this.dayAimNotificationPresenterProvider = DoubleCheck.provider(app.notification.DayAimNotificationPresenterFactory.create(navigatorProvider, authUseCaseProvider, dialogViewProvider, crashReporterProvider, notificationUseCaseProvider));
      this.workoutNotificationPresenterProvider = DoubleCheck.provider(app.notification.WorkoutNotificationPresenterFactory.create(navigatorProvider, authUseCaseProvider, dialogViewProvider, crashReporterProvider, notificationUseCaseProvider));
      // The three repositories assigned here are read by ProgramFactory on the line after the
      // existing note.
      this.billingRepositoryProvider = new ClockProvider(dependenciesParam);
      this.nutritionRepositoryProvider = new ConfigProvider(dependenciesParam);
      this.premiumRepositoryProvider = new PlanProvider(dependenciesParam);
      // billingRepositoryProvider and premiumRepositoryProvider are created once here and reused
      // by the reason and course progress use cases further down.
      this.nutritionUseCaseProvider = DoubleCheck.provider(ProgramFactory.create(billingRepositoryProvider, nutritionRepositoryProvider, premiumRepositoryProvider));
      // The nutrition presenter and, later, the meal presenter both receive the one memoized
      // nutritionUseCaseProvider.
      this.nutritionPresenterProvider = DoubleCheck.provider(app.nutrition.PresenterFactory.create(navigatorProvider, nutritionUseCaseProvider, dialogViewProvider, authUseCaseProvider, crashReporterProvider));
      // Not memoized itself; of the player service chain, only PlayerServiceImpl and PlayerService
      // are kept through DoubleCheck.
      this.mediaPlayer2Provider = new NotificationProvider(dependenciesParam);
      // The Fragment comes from the app module rather than from dependencies. This is why
      // initialize also takes appModuleParam.
      this.fragmentProvider = DoubleCheck.provider(FragmentFactory.create(appModuleParam));
      // The player service chain runs from the media player and the fragment, to
      // PlayerServiceImpl, to PlayerService through the module. Every fragment that takes a player
      // service reads the same playerServiceProvider.
      this.playerServiceImplProvider = DoubleCheck.provider(PlayerServiceImplFactory.create(mediaPlayer2Provider, fragmentProvider));
      // The module turns the implementation into the PlayerService type that the fragments
      // receive. This is the second place where initialize reads appModuleParam.
      this.playerServiceProvider = DoubleCheck.provider(PlayerServiceFactory.create(appModuleParam, playerServiceImplProvider));
      // Depends only on providers assigned earlier in this method, namely the navigator, nutrition
      // use case, auth use case, dialog view and crash reporter. None of them come from the player
      // service chain just above.
      this.mealPresenterProvider = DoubleCheck.provider(MealPresenterFactory.create(navigatorProvider, nutritionUseCaseProvider, authUseCaseProvider, dialogViewProvider, crashReporterProvider));
      this.reasonRepositoryProvider = new MissionProvider(dependenciesParam);
      // TrainingFactory yields the ReasonSubscriptionUseCase by combining the reason, billing and
      // premium repositories.
      this.reasonSubscriptionUseCaseProvider = DoubleCheck.provider(TrainingFactory.create(reasonRepositoryProvider, billingRepositoryProvider, premiumRepositoryProvider));
      // HeaderPresenterFactory yields the ReasonPresenter, which takes the reason subscription use
      // case as its last argument.
      this.reasonPresenterProvider = DoubleCheck.provider(HeaderPresenterFactory.create(navigatorProvider, authUseCaseProvider, dialogViewProvider, crashReporterProvider, reasonSubscriptionUseCaseProvider));
      // The course progress use case backs the courses, calendar and exercise training presenters,
      // so all three must be created after it.
      this.courseProgressUseCaseProvider = DoubleCheck.provider(PlanFactory.create(workoutRepositoryProvider, billingRepositoryProvider, premiumRepositoryProvider));
      // These mapper factories take no arguments. Their only ordering rule is that they must come
      // before the presenters or transformers that receive them.
      this.welcomeVideoMapperProvider = DoubleCheck.provider(WelcomeVideoMapperFactory.create());
      this.planModelMapperProvider = DoubleCheck.provider(PlanModelMapperFactory.create());
      // The course data transformer needs planModelMapperProvider, so that mapper is assigned on
      // the line above.
      this.courseDataTransformerProvider = DoubleCheck.provider(CourseDataTransformerFactory.create(planModelMapperProvider));
      // The courses presenter takes seven providers. Three of them, the course progress use case,
      // the welcome video mapper and the course data transformer, come from the lines just above.
      this.coursesPresenterProvider = DoubleCheck.provider(CoursesPresenterFactory.create(navigatorProvider, courseProgressUseCaseProvider, welcomeVideoMapperProvider, courseDataTransformerProvider, crashReporterProvider, authUseCaseProvider, dialogViewProvider));
      // Read fresh from dependencies by three presenters: calendar, exercise and exercise set.
      this.restTimerProvider = new TimerProvider(dependenciesParam);
      this.weekListTransformerProvider = DoubleCheck.provider(WeekListTransformerFactory.create());
      // Assigned before the day transformer builder, which is its only consumer.
      this.resourceProvider = new SoundProvider(dependenciesParam);
      // The training transformer feeds the day transformer builder, which in turn feeds the week
      // with days transformer. These three lines must keep this order.
      this.trainingTransformerProvider = DoubleCheck.provider(TrainingTransformerFactory.create());
      this.dayTransformerBuilderProvider = DoubleCheck.provider(DayTransformerBuilderFactory.create(resourceProvider, trainingTransformerProvider));
      this.weekWithDaysTransformerProvider = DoubleCheck.provider(WeekWithDaysTransformerFactory.create(dayTransformerBuilderProvider));
      // Like the other argument-free mapper factories, this one has no inputs, so it only has to
      // precede the calendar presenter.
      this.weekTransformerFactoryProvider = DoubleCheck.provider(WeekTransformerFactoryProvider.create());
      this.trainingCategoryMapperProvider = DoubleCheck.provider(TrainingCategoryMapperFactory.create());
      // Needs restTimerProvider, both week transformers, the week transformer factory and the
      // training category mapper to be assigned first. restTimerProvider comes from dependencies;
      // the others are built just above.
      this.workoutCalendarPresenterProvider = DoubleCheck.provider(WorkoutCalendarPresenterFactory.create(navigatorProvider, courseProgressUseCaseProvider, crashReporterProvider, authUseCaseProvider, dialogViewProvider, restTimerProvider, weekListTransformerProvider, weekWithDaysTransformerProvider, weekTransformerFactoryProvider, trainingCategoryMapperProvider));
      // Assigned before the training model mapper, which is the only provider here that takes it.
      this.exerciseSetTransformerProvider = DoubleCheck.provider(ExerciseSetTransformerFactory.create());
      // Uses contextProvider, which was assigned earlier for the profile photo interactor.
      this.trainingModelMapperProvider = DoubleCheck.provider(TrainingModelMapperFactory.create(contextProvider, exerciseSetTransformerProvider));
      // Takes no arguments. The exercise presenter below is its only consumer.
      this.trainingCompletionMapperProvider = DoubleCheck.provider(TrainingCompletionMapperFactory.create());
      // This reuses trainingCategoryMapperProvider from the calendar presenter, so that mapper
      // must stay assigned before both presenters.
      this.exercisePresenterProvider = DoubleCheck.provider(ExercisePresenterFactory.create(navigatorProvider, courseProgressUseCaseProvider, restTimerProvider, trainingCategoryMapperProvider, trainingModelMapperProvider, trainingCompletionMapperProvider, crashReporterProvider, authUseCaseProvider, dialogViewProvider));
      // The welcome presenter takes only the navigator and the crash reporter. Its player service
      // is set separately in injectWelcomeFragment.
      this.welcomePresenterProvider = DoubleCheck.provider(WelcomePresenterFactory.create(navigatorProvider, crashReporterProvider));
      // The Facebook logger is read from dependencies on each get(). Only the subscription
      // presenter receives it.
      this.facebookLoggerProvider = new ResultProvider(dependenciesParam);
      // This use case is taken from dependencies rather than built by a factory, unlike the other
      // use cases in this method.
      this.subscriptionStatusUseCaseProvider = new UserProvider(dependenciesParam);
      // The purchase mapper is memoized and is the last input the subscription presenter needs.
      this.purchaseMapperProvider = DoubleCheck.provider(PurchaseMapperFactory.create());
      // Seven providers go in. The logger and the status use case are unmemoized dependency
      // values, and the purchase mapper is built here.
      this.subscriptionPresenterProvider = DoubleCheck.provider(SubscriptionPresenterFactory.create(navigatorProvider, dialogViewProvider, authUseCaseProvider, crashReporterProvider, facebookLoggerProvider, subscriptionStatusUseCaseProvider, purchaseMapperProvider));
      // plan.PresenterFactory yields the PlanPresenter that injectWorkoutDetailsFragment sets on
      // the workout details screen.
      this.planPresenterProvider = DoubleCheck.provider(plan.PresenterFactory.create(navigatorProvider, crashReporterProvider, authUseCaseProvider, dialogViewProvider));
      // The exercise set presenter is the third consumer of restTimerProvider. It takes no use
      // case or auth provider.
      this.exerciseSetPresenterProvider = DoubleCheck.provider(exerciseset.PresenterFactory.create(navigatorProvider, restTimerProvider, crashReporterProvider));
      // The market and player presenters on these two lines each need only the navigator and the
      // crash reporter.
      this.marketPresenterProvider = DoubleCheck.provider(app.subscription.MarketPresenterFactory.create(navigatorProvider, crashReporterProvider));
      this.playerPresenterProvider = DoubleCheck.provider(player.PresenterFactory.create(navigatorProvider, crashReporterProvider));
      // The config source is assigned just before ScheduleFactory, which is its only consumer.
      this.configSourceProvider = new StatsProvider(dependenciesParam);
      // Reuses workoutRepositoryProvider, assigned near the start, together with the config source
      // assigned just above.
      this.deleteAccountUseCaseProvider = DoubleCheck.provider(ScheduleFactory.create(configSourceProvider, workoutRepositoryProvider));
      // This is the last assignment in the method. No other provider here takes
      // deleteAccountPresenterProvider, so it can stay at the end.
      this.deleteAccountPresenterProvider = DoubleCheck.provider(delete.PresenterFactory.create(navigatorProvider, deleteAccountUseCaseProvider, crashReporterProvider, authUseCaseProvider, dialogViewProvider));
    }

    /**
     * Every injectX method sets the router first, read from dependencies on each call, then sets
     * the presenter from its provider field. Each one returns the same instance it received.
     */
    private SubscriptionFragment injectSubscriptionFragment(SubscriptionFragment instance) {
      // A null router makes checkNotNullFromComponent throw before the presenter is touched. If
      // the presenter's first creation throws instead, the router has already been set on the
      // fragment.
      FragmentMembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(dependencies.router()));
      // The first injection creates the presenter through DoubleCheck. Every later
      // SubscriptionFragment filled by this injector receives that same presenter instance.
      SubscriptionPresenterSetter.setPresenter(instance, subscriptionPresenterProvider.get());
      return instance;
    }

    /**
     * The dialog gets its router through DialogFragmentMembersInjector, not
     * FragmentMembersInjector.
     */
    private ExerciseSetDialog injectExerciseSetDialog(ExerciseSetDialog instance) {
      DialogFragmentMembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(dependencies.router()));
      ExerciseSetPresenterSetter.setPresenter(instance, exerciseSetPresenterProvider.get());
      return instance;
    }

    /**
     * The settings presenter and both notification presenters receive the one memoized
     * notification use case provider.
     */
    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      FragmentMembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(dependencies.router()));
      SettingsPresenterSetter.setPresenter(instance, settingsPresenterProvider.get());
      return instance;
    }

    /**
     * Sets three members: the router, the presenter and the memoized player service.
     */
    private WelcomeFragment injectWelcomeFragment(WelcomeFragment instance) {
      FragmentMembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(dependencies.router()));
      WelcomeFragmentMembersInjector.injectPresenter(instance, welcomePresenterProvider.get());
      // The presenter and the player service come from separate provider fields, so they are set
      // independently of each other.
      WelcomeFragmentMembersInjector.injectPlayerService(instance, playerServiceProvider.get());
      return instance;
    }

    /**
     * Sets four members in this order: router, presenter, image loader and player service.
     */
    private CalendarFragment injectCalendarFragment(CalendarFragment instance) {
      FragmentMembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(dependencies.router()));
      CalendarFragmentMembersInjector.injectPresenter(instance, workoutCalendarPresenterProvider.get());
      // The image loader is read from dependencies.imageLoader() on every injection, not held in a
      // provider field.
      CalendarFragmentMembersInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(dependencies.imageLoader()));
      CalendarFragmentMembersInjector.injectPlayerService(instance, playerServiceProvider.get());
      return instance;
    }

    /**
     * Here the player service is set before the image loader. If imageLoader() returns null, the
     * player service is already set on the fragment when the exception is thrown.
     */
    private ExerciseFragment injectExerciseFragment(ExerciseFragment instance) {
      FragmentMembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(dependencies.router()));
      ExerciseFragmentMembersInjector.injectPresenter(instance, exercisePresenterProvider.get());
      ExerciseFragmentMembersInjector.injectPlayerService(instance, playerServiceProvider.get());
      ExerciseFragmentMembersInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(dependencies.imageLoader()));
      return instance;
    }

    /**
     * The login presenter is set through PresenterInjector from app.auth. That setter class is
     * unique to this screen.
     */
    private AuthFragment injectAuthFragment(AuthFragment instance) {
      FragmentMembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(dependencies.router()));
      PresenterInjector.setPresenter(instance, loginPresenterProvider.get());
      return instance;
    }

    /**
     * The courses screen gets the same four members as the calendar screen, with the image loader
     * set before the player service.
     */
    private CoursesFragment injectCoursesFragment(CoursesFragment instance) {
      FragmentMembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(dependencies.router()));
      CoursesFragmentMembersInjector.injectPresenter(instance, coursesPresenterProvider.get());
      CoursesFragmentMembersInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(dependencies.imageLoader()));
      CoursesFragmentMembersInjector.injectPlayerService(instance, playerServiceProvider.get());
      return instance;
    }

    /**
     * The missions screen receives the missions presenter, which is built from the same five
     * providers as the planner presenter.
     */
    private MissionsFragment injectMissionsFragment(MissionsFragment instance) {
      FragmentMembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(dependencies.router()));
      PresenterSetter.setPresenter(instance, missionPlannerPresenterProvider.get());
      return instance;
    }

    /**
     * The player screen takes the player presenter and the shared player service, but no image
     * loader.
     */
    private PlayerFragment injectPlayerFragment(PlayerFragment instance) {
      FragmentMembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(dependencies.router()));
      PlayerFragmentMembersInjector.injectPresenter(instance, playerPresenterProvider.get());
      PlayerFragmentMembersInjector.injectPlayerService(instance, playerServiceProvider.get());
      return instance;
    }

    /**
     * The delete account presenter is the last one built in initialize. It is still created lazily
     * here, on the first injection.
     */
    private DeleteAccountFragment injectDeleteAccountFragment(DeleteAccountFragment instance) {
      FragmentMembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(dependencies.router()));
      DeleteAccountPresenterSetter.setPresenter(instance, deleteAccountPresenterProvider.get());
      return instance;
    }

    /**
     * This is the only screen here that gets an image loader but no player service.
     */
    private ProfileFragment injectProfileFragment(ProfileFragment instance) {
      FragmentMembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(dependencies.router()));
      ProfileFragmentMembersInjector.injectPresenter(instance, profilePresenterProvider.get());
      ProfileFragmentMembersInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(dependencies.imageLoader()));
      return instance;
    }

    /**
     * The agreement presenter is set through PresenterHelper.
     */
    private AgreementFragment injectAgreementFragment(AgreementFragment instance) {
      FragmentMembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(dependencies.router()));
      PresenterHelper.setPresenter(instance, agreementPresenterProvider.get());
      return instance;
    }

    /**
     * Uses the day aim notification presenter, which shares the notification use case with the
     * settings screen.
     */
    private DayAimNotificationFragment injectDayAimNotificationFragment(
        DayAimNotificationFragment instance) {
      FragmentMembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(dependencies.router()));
      DayAimNotificationPresenterInjector.setPresenter(instance, dayAimNotificationPresenterProvider.get());
      return instance;
    }

    /**
     * The workout details screen receives the PlanPresenter, plus an image loader and the shared
     * player service.
     */
    private WorkoutDetailsFragment injectWorkoutDetailsFragment(WorkoutDetailsFragment instance) {
      FragmentMembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(dependencies.router()));
      WorkoutDetailsFragmentMembersInjector.injectPresenter(instance, planPresenterProvider.get());
      WorkoutDetailsFragmentMembersInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(dependencies.imageLoader()));
      WorkoutDetailsFragmentMembersInjector.injectPlayerService(instance, playerServiceProvider.get());
      return instance;
    }

    /**
     * Mirrors the day aim method, but with the workout notification presenter and its own injector
     * class.
     */
    private WorkoutNotificationFragment injectWorkoutNotificationFragment(
        WorkoutNotificationFragment instance) {
      FragmentMembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(dependencies.router()));
      WorkoutNotificationPresenterInjector.setPresenter(instance, workoutNotificationPresenterProvider.get());
      return instance;
    }

    /**
     * The meal screen's presenter shares the memoized nutrition use case with the nutrition
     * screen.
     */
    private MealFragment injectMealFragment(MealFragment instance) {
      FragmentMembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(dependencies.router()));
      MealFragmentMembersInjector.injectPresenter(instance, mealPresenterProvider.get());
      MealFragmentMembersInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(dependencies.imageLoader()));
      MealFragmentMembersInjector.injectPlayerService(instance, playerServiceProvider.get());
      return instance;
    }

    /**
     * The market presenter is set through MarketPresenterSetter from app.subscription, separate
     * from the subscription screen's setter.
     */
    private MarketFragment injectMarketFragment(MarketFragment instance) {
      FragmentMembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(dependencies.router()));
      MarketPresenterSetter.setPresenter(instance, marketPresenterProvider.get());
      return instance;
    }

    /**
     * The password reset screen receives the RestorePresenter, which is built from the reset
     * password use case.
     */
    private PassResetFragment injectPassResetFragment(PassResetFragment instance) {
      FragmentMembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(dependencies.router()));
      RestorePresenterSetter.setPresenter(instance, restorePresenterProvider.get());
      return instance;
    }

    /**
     * The planner screen receives the planner presenter. The missions screen gets the parallel
     * presenter from its own provider.
     */
    private PlannerFragment injectPlannerFragment(PlannerFragment instance) {
      FragmentMembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(dependencies.router()));
      PlannerPresenterSetter.setPresenter(instance, plannerPresenterProvider.get());
      return instance;
    }

    /**
     * The reason screen uses HeaderPresenterInjector, whose methods are named assign rather than
     * inject or set.
     */
    private ReasonFragment injectReasonFragment(ReasonFragment instance) {
      FragmentMembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(dependencies.router()));
      // Presenter, image loader and player service are assigned through three separate
      // HeaderPresenterInjector calls.
      HeaderPresenterInjector.assignPresenter(instance, reasonPresenterProvider.get());
      HeaderPresenterInjector.assignImageLoader(instance, Preconditions.checkNotNullFromComponent(dependencies.imageLoader()));
      HeaderPresenterInjector.assignPlayerService(instance, playerServiceProvider.get());
      return instance;
    }

    /**
     * The nutrition screen sets its presenter, then the player service, then the image loader.
     */
    private NutritionFragment injectNutritionFragment(NutritionFragment instance) {
      FragmentMembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(dependencies.router()));
      NutritionFragmentMembersInjector.injectPresenter(instance, nutritionPresenterProvider.get());
      NutritionFragmentMembersInjector.injectPlayerService(instance, playerServiceProvider.get());
      NutritionFragmentMembersInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(dependencies.imageLoader()));
      return instance;
    }

    /**
     * The registration screen receives the register presenter, which is built from the register
     * use case and the analytics sender.
     */
    private RegistrationFragment injectRegistrationFragment(RegistrationFragment instance) {
      FragmentMembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(dependencies.router()));
      // Called through its package name, because the register PresenterSetter is not imported.
      app.register.PresenterSetter.setPresenter(instance, registerPresenterProvider.get());
      return instance;
    }

    /**
     * The public inject overloads only delegate. The returned instance is dropped because the
     * fragment passed in is filled in place.
     */
    @Override
    public void inject(SubscriptionFragment subscriptionFragment) {
      // Calling inject twice on the same fragment sets its members again, with the same memoized
      // presenter and a router read afresh from dependencies.
      injectSubscriptionFragment(subscriptionFragment);
    }

    @Override
    public void inject(ExerciseSetDialog exerciseSetDialog) {
      // This is the one overload that takes a dialog rather than a fragment. Its helper sets the
      // router through the dialog injector.
      injectExerciseSetDialog(exerciseSetDialog);
    }

    @Override
    public void inject(SettingsFragment settingsFragment) {
      injectSettingsFragment(settingsFragment);
    }

    @Override
    public void inject(WelcomeFragment welcomeFragment) {
      injectWelcomeFragment(welcomeFragment);
    }

    @Override
    public void inject(CalendarFragment calendarFragment) {
      injectCalendarFragment(calendarFragment);
    }

    @Override
    public void inject(ExerciseFragment exerciseFragment) {
      injectExerciseFragment(exerciseFragment);
    }

    @Override
    public void inject(AuthFragment authFragment) {
      injectAuthFragment(authFragment);
    }

    @Override
    public void inject(CoursesFragment coursesFragment) {
      injectCoursesFragment(coursesFragment);
    }

    @Override
    public void inject(MissionsFragment missionsFragment) {
      injectMissionsFragment(missionsFragment);
    }

    @Override
    public void inject(PlayerFragment playerFragment) {
      injectPlayerFragment(playerFragment);
    }

    @Override
    public void inject(DeleteAccountFragment deleteAccountFragment) {
      injectDeleteAccountFragment(deleteAccountFragment);
    }

    @Override
    public void inject(ProfileFragment profileFragment) {
      injectProfileFragment(profileFragment);
    }

    @Override
    public void inject(AgreementFragment agreementFragment) {
      injectAgreementFragment(agreementFragment);
    }

    @Override
    public void inject(DayAimNotificationFragment dayAimNotificationFragment) {
      injectDayAimNotificationFragment(dayAimNotificationFragment);
    }

    @Override
    public void inject(WorkoutDetailsFragment workoutDetailsFragment) {
      injectWorkoutDetailsFragment(workoutDetailsFragment);
    }

    @Override
    public void inject(WorkoutNotificationFragment workoutNotificationFragment) {
      injectWorkoutNotificationFragment(workoutNotificationFragment);
    }

    @Override
    public void inject(MealFragment mealFragment) {
      injectMealFragment(mealFragment);
    }

    @Override
    public void inject(MarketFragment marketFragment) {
      injectMarketFragment(marketFragment);
    }

    @Override
    public void inject(PassResetFragment passResetFragment) {
      injectPassResetFragment(passResetFragment);
    }

    @Override
    public void inject(PlannerFragment plannerFragment) {
      injectPlannerFragment(plannerFragment);
    }

    @Override
    public void inject(ReasonFragment reasonFragment) {
      injectReasonFragment(reasonFragment);
    }

    @Override
    public void inject(NutritionFragment nutritionFragment) {
      injectNutritionFragment(nutritionFragment);
    }

    @Override
    public void inject(RegistrationFragment registrationFragment) {
      injectRegistrationFragment(registrationFragment);
    }
  }
}
