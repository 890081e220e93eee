/*
 * Dagger factory for WorkoutCalendarPresenter. It holds one Provider for each of the presenter's
 * ten dependencies. get() asks every provider for a value and hands the ten results to
 * newInstance, which calls the presenter's constructor directly. create() and the public
 * constructor do the same wiring, so callers may use either. Each get() builds a new presenter
 * from freshly requested values, so presenters share an object only when a provider itself returns
 * the same one.
 */
package calendar;

import app.calendar.WorkoutCalendarPresenter;
import app.crash.CrashReporter;
import app.di3.AuthUseCase;
import app.di3.CourseProgressUseCase;
import app.dialog.DialogView;
import app.mapper.TrainingCategoryMapper;
import app.mapper.WeekListTransformer;
import app.mapper.WeekTransformerFactory;
import app.mapper.WeekWithDaysTransformer;
import app.navigation.Navigator;
import app.timer.RestTimer;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class WorkoutCalendarPresenterFactory implements Factory<WorkoutCalendarPresenter> {
    /**
     * The fields hold providers rather than values, so nothing is resolved until get() runs;
     * building the factory touches no dependency.
     */
    private final Provider<Navigator> navigatorProvider;
    private final Provider<CourseProgressUseCase> courseProgressUseCaseProvider;
    private final Provider<CrashReporter> crashReporterProvider;
    private final Provider<AuthUseCase> authUseCaseProvider;
    private final Provider<DialogView> dialogViewProvider;
    private final Provider<RestTimer> restTimerProvider;
    private final Provider<WeekListTransformer> weekListTransformerProvider;
    private final Provider<WeekWithDaysTransformer> weekWithDaysTransformerProvider;
    private final Provider<WeekTransformerFactory> weekTransformerFactoryProvider;
    private final Provider<TrainingCategoryMapper> trainingCategoryMapperProvider;

    /**
     * Stores the providers as given, with no null checks; a null provider fails only later, when
     * get() calls it.
     */
    public WorkoutCalendarPresenterFactory(Provider<Navigator> navigatorProvider,
            Provider<CourseProgressUseCase> courseProgressUseCaseProvider,
            Provider<CrashReporter> crashReporterProvider,
            Provider<AuthUseCase> authUseCaseProvider,
            Provider<DialogView> dialogViewProvider,
            Provider<RestTimer> restTimerProvider,
            Provider<WeekListTransformer> weekListTransformerProvider,
            Provider<WeekWithDaysTransformer> weekWithDaysTransformerProvider,
            Provider<WeekTransformerFactory> weekTransformerFactoryProvider,
            Provider<TrainingCategoryMapper> trainingCategoryMapperProvider) {
        this.navigatorProvider = navigatorProvider;
        this.courseProgressUseCaseProvider = courseProgressUseCaseProvider;
        this.crashReporterProvider = crashReporterProvider;
        this.authUseCaseProvider = authUseCaseProvider;
        this.dialogViewProvider = dialogViewProvider;
        this.restTimerProvider = restTimerProvider;
        this.weekListTransformerProvider = weekListTransformerProvider;
        this.weekWithDaysTransformerProvider = weekWithDaysTransformerProvider;
        this.weekTransformerFactoryProvider = weekTransformerFactoryProvider;
        this.trainingCategoryMapperProvider = trainingCategoryMapperProvider;
    }

    /**
     * Static entry point that returns a new factory on each call, taking its arguments in the same
     * order as the constructor.
     */
    public static WorkoutCalendarPresenterFactory create(Provider<Navigator> navigatorProvider,
            Provider<CourseProgressUseCase> courseProgressUseCaseProvider,
            Provider<CrashReporter> crashReporterProvider,
            Provider<AuthUseCase> authUseCaseProvider,
            Provider<DialogView> dialogViewProvider,
            Provider<RestTimer> restTimerProvider,
            Provider<WeekListTransformer> weekListTransformerProvider,
            Provider<WeekWithDaysTransformer> weekWithDaysTransformerProvider,
            Provider<WeekTransformerFactory> weekTransformerFactoryProvider,
            Provider<TrainingCategoryMapper> trainingCategoryMapperProvider) {
        return new WorkoutCalendarPresenterFactory(navigatorProvider, courseProgressUseCaseProvider, crashReporterProvider, authUseCaseProvider, dialogViewProvider, restTimerProvider, weekListTransformerProvider, weekWithDaysTransformerProvider, weekTransformerFactoryProvider, trainingCategoryMapperProvider);
    }

    /**
     * Lets code outside Dagger build a presenter from ready values; it does no checks and adds
     * nothing beyond the constructor call.
     */
    public static WorkoutCalendarPresenter newInstance(Navigator navigator,
            CourseProgressUseCase courseProgressUseCase,
            CrashReporter crashReporter,
            AuthUseCase authUseCase,
            DialogView dialogView,
            RestTimer restTimer,
            WeekListTransformer weekListTransformer,
            WeekWithDaysTransformer weekWithDaysTransformer,
            WeekTransformerFactory weekTransformerFactory,
            TrainingCategoryMapper trainingCategoryMapper) {
        return new WorkoutCalendarPresenter(navigator, courseProgressUseCase, crashReporter, authUseCase, dialogView, restTimer, weekListTransformer, weekWithDaysTransformer, weekTransformerFactory, trainingCategoryMapper);
    }

    @Override
    public WorkoutCalendarPresenter get() {
        // Java evaluates these arguments left to right, so navigatorProvider is queried first and
        // trainingCategoryMapperProvider last; if one throws, the providers after it are not
        // called and no presenter is made.
        return newInstance(navigatorProvider.get(), courseProgressUseCaseProvider.get(), crashReporterProvider.get(), authUseCaseProvider.get(), dialogViewProvider.get(), restTimerProvider.get(), weekListTransformerProvider.get(), weekWithDaysTransformerProvider.get(), weekTransformerFactoryProvider.get(), trainingCategoryMapperProvider.get());
    }
}
