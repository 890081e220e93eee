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

import gb.b_2;

import hc.a_2;

/**
 * Each field holds the provider for the type in its a_2 argument, whatever the field is named.
 */
public final class TrainingPresenterFactory implements b_2<ExerciseTrainingPresenter> {
    private final a_2<Navigator> settings;

    private final a_2<CourseProgressUseCase> dates;

    private final a_2<RestTimer> exercises;

    private final a_2<TrainingCategoryMapper> trainings;

    private final a_2<TrainingModelMapper> profiles;

    private final a_2<TrainingCompletionMapper> timers;

    private final a_2<CrashReporter> logs;

    private final a_2<AuthUseCase> calendar;

    private final a_2<DialogView> resources;

    public TrainingPresenterFactory(a_2<Navigator> settings, a_2<CourseProgressUseCase> dates, a_2<RestTimer> exercises, a_2<TrainingCategoryMapper> trainings, a_2<TrainingModelMapper> profiles, a_2<TrainingCompletionMapper> timers, a_2<CrashReporter> logs, a_2<AuthUseCase> calendar, a_2<DialogView> resources) {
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

    public static TrainingPresenterFactory create(a_2<Navigator> settings, a_2<CourseProgressUseCase> dates, a_2<RestTimer> exercises, a_2<TrainingCategoryMapper> trainings, a_2<TrainingModelMapper> profiles, a_2<TrainingCompletionMapper> timers, a_2<CrashReporter> logs, a_2<AuthUseCase> calendar, a_2<DialogView> resources) {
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
