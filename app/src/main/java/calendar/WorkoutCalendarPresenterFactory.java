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

public final class WorkoutCalendarPresenterFactory implements gb.b_2<WorkoutCalendarPresenter> {
    private final hc.a_2<Navigator> navigatorProvider;
    private final hc.a_2<CourseProgressUseCase> courseProgressUseCaseProvider;
    private final hc.a_2<CrashReporter> crashReporterProvider;
    private final hc.a_2<AuthUseCase> authUseCaseProvider;
    private final hc.a_2<DialogView> dialogViewProvider;
    private final hc.a_2<RestTimer> restTimerProvider;
    private final hc.a_2<WeekListTransformer> weekListTransformerProvider;
    private final hc.a_2<WeekWithDaysTransformer> weekWithDaysTransformerProvider;
    private final hc.a_2<WeekTransformerFactory> weekTransformerFactoryProvider;
    private final hc.a_2<TrainingCategoryMapper> trainingCategoryMapperProvider;

    public WorkoutCalendarPresenterFactory(hc.a_2<Navigator> navigatorProvider,
            hc.a_2<CourseProgressUseCase> courseProgressUseCaseProvider,
            hc.a_2<CrashReporter> crashReporterProvider,
            hc.a_2<AuthUseCase> authUseCaseProvider,
            hc.a_2<DialogView> dialogViewProvider,
            hc.a_2<RestTimer> restTimerProvider,
            hc.a_2<WeekListTransformer> weekListTransformerProvider,
            hc.a_2<WeekWithDaysTransformer> weekWithDaysTransformerProvider,
            hc.a_2<WeekTransformerFactory> weekTransformerFactoryProvider,
            hc.a_2<TrainingCategoryMapper> trainingCategoryMapperProvider) {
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

    public static WorkoutCalendarPresenterFactory create(hc.a_2<Navigator> navigatorProvider,
            hc.a_2<CourseProgressUseCase> courseProgressUseCaseProvider,
            hc.a_2<CrashReporter> crashReporterProvider,
            hc.a_2<AuthUseCase> authUseCaseProvider,
            hc.a_2<DialogView> dialogViewProvider,
            hc.a_2<RestTimer> restTimerProvider,
            hc.a_2<WeekListTransformer> weekListTransformerProvider,
            hc.a_2<WeekWithDaysTransformer> weekWithDaysTransformerProvider,
            hc.a_2<WeekTransformerFactory> weekTransformerFactoryProvider,
            hc.a_2<TrainingCategoryMapper> trainingCategoryMapperProvider) {
        return new WorkoutCalendarPresenterFactory(navigatorProvider, courseProgressUseCaseProvider, crashReporterProvider, authUseCaseProvider, dialogViewProvider, restTimerProvider, weekListTransformerProvider, weekWithDaysTransformerProvider, weekTransformerFactoryProvider, trainingCategoryMapperProvider);
    }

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
        return newInstance(navigatorProvider.get(), courseProgressUseCaseProvider.get(), crashReporterProvider.get(), authUseCaseProvider.get(), dialogViewProvider.get(), restTimerProvider.get(), weekListTransformerProvider.get(), weekWithDaysTransformerProvider.get(), weekTransformerFactoryProvider.get(), trainingCategoryMapperProvider.get());
    }
}
