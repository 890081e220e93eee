package app.exercise;

import app.crash.CrashReporter;
import app.di3.AuthUseCase;
import app.di3.CourseProgressUseCase;
import app.dialog.DialogView;
import app.mapper.TrainingCategoryMapper;
import app.mapper.TrainingCompletionMapper;
import app.mapper.TrainingModelMapper;
import app.navigation.Navigator;
import app.timer.RestTimer;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each field holds the provider for the type in its Provider argument, whatever the field is named.
 */
public final class TrainingPresenterFactory implements Factory<ExerciseTrainingPresenter> {
    private final Provider<Navigator> settings;

    private final Provider<CourseProgressUseCase> dates;

    private final Provider<RestTimer> exercises;

    private final Provider<TrainingCategoryMapper> trainings;

    private final Provider<TrainingModelMapper> profiles;

    private final Provider<TrainingCompletionMapper> timers;

    private final Provider<CrashReporter> logs;

    private final Provider<AuthUseCase> calendar;

    private final Provider<DialogView> resources;

    public TrainingPresenterFactory(Provider<Navigator> settings, Provider<CourseProgressUseCase> dates, Provider<RestTimer> exercises, Provider<TrainingCategoryMapper> trainings, Provider<TrainingModelMapper> profiles, Provider<TrainingCompletionMapper> timers, Provider<CrashReporter> logs, Provider<AuthUseCase> calendar, Provider<DialogView> resources) {
        this.settings = settings;
        this.dates = dates;
        this.exercises = exercises;
        this.trainings = trainings;
        this.profiles = profiles;
        this.timers = timers;
        this.logs = logs;
        this.calendar = calendar;
        this.resources = resources;
    }

    public static TrainingPresenterFactory create(Provider<Navigator> settings, Provider<CourseProgressUseCase> dates, Provider<RestTimer> exercises, Provider<TrainingCategoryMapper> trainings, Provider<TrainingModelMapper> profiles, Provider<TrainingCompletionMapper> timers, Provider<CrashReporter> logs, Provider<AuthUseCase> calendar, Provider<DialogView> resources) {
        return new TrainingPresenterFactory(settings, dates, exercises, trainings, profiles, timers, logs, calendar, resources);
    }

    /**
     * Argument order must follow the ExerciseTrainingPresenter constructor. All nine types differ,
     * so swapping two arguments fails to compile.
     */
    public static ExerciseTrainingPresenter newInstance(Navigator settings, CourseProgressUseCase dates, RestTimer exercises, TrainingCategoryMapper trainings, TrainingModelMapper profiles, TrainingCompletionMapper timers, CrashReporter logs, AuthUseCase calendar, DialogView resources) {
        return new ExerciseTrainingPresenter(settings, dates, exercises, trainings, profiles, timers, logs, calendar, resources);
    }

    @Override
    public ExerciseTrainingPresenter get() {
        // Calls get() on all nine providers every time, so each call builds a new presenter.
        // Whether dependencies are shared depends only on what those providers return.
        return  newInstance(settings.get(), dates.get(), exercises.get(), trainings.get(), profiles.get(), timers.get(), logs.get(), calendar.get(), resources.get());
    }
}
