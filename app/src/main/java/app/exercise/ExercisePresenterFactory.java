/*
 * Builds ExercisePresenter instances for injection from nine dependencies, each held behind its
 * own Provider. get() resolves all nine and passes the values to newInstance, which calls the
 * presenter constructor. create() and the constructor store the providers unchanged. The static
 * newInstance lets a caller that already has the values build a presenter without any providers.
 */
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

public final class ExercisePresenterFactory implements Factory<ExercisePresenter> {
    /**
     * Each field holds a Provider rather than a value, so no dependency is created when the
     * factory is made. Values are requested only when get() runs.
     */
    private final Provider<Navigator> navigatorProvider;

    private final Provider<CourseProgressUseCase> courseProgressUseCaseProvider;

    private final Provider<RestTimer> restTimerProvider;

    private final Provider<TrainingCategoryMapper> trainingCategoryMapperProvider;

    private final Provider<TrainingModelMapper> trainingModelMapperProvider;

    private final Provider<TrainingCompletionMapper> trainingCompletionMapperProvider;

    private final Provider<CrashReporter> crashReporterProvider;

    private final Provider<AuthUseCase> authUseCaseProvider;

    private final Provider<DialogView> dialogViewProvider;

    /**
     * Parameters are stored as given, without null checks, so a null provider fails only when
     * get() calls it. The parameter order here is the same as in create() and in newInstance.
     */
    public ExercisePresenterFactory(Provider<Navigator> navigatorProvider, Provider<CourseProgressUseCase> courseProgressUseCaseProvider, Provider<RestTimer> restTimerProvider, Provider<TrainingCategoryMapper> trainingCategoryMapperProvider, Provider<TrainingModelMapper> trainingModelMapperProvider, Provider<TrainingCompletionMapper> trainingCompletionMapperProvider, Provider<CrashReporter> crashReporterProvider, Provider<AuthUseCase> authUseCaseProvider, Provider<DialogView> dialogViewProvider) {
        this.navigatorProvider = navigatorProvider;
        this.courseProgressUseCaseProvider = courseProgressUseCaseProvider;
        this.restTimerProvider = restTimerProvider;
        this.trainingCategoryMapperProvider = trainingCategoryMapperProvider;
        this.trainingModelMapperProvider = trainingModelMapperProvider;
        this.trainingCompletionMapperProvider = trainingCompletionMapperProvider;
        this.crashReporterProvider = crashReporterProvider;
        this.authUseCaseProvider = authUseCaseProvider;
        this.dialogViewProvider = dialogViewProvider;
    }

    /**
     * Static entry point equivalent to the constructor, with the same nine-provider order.
     */
    public static ExercisePresenterFactory create(Provider<Navigator> navigatorProvider, Provider<CourseProgressUseCase> courseProgressUseCaseProvider, Provider<RestTimer> restTimerProvider, Provider<TrainingCategoryMapper> trainingCategoryMapperProvider, Provider<TrainingModelMapper> trainingModelMapperProvider, Provider<TrainingCompletionMapper> trainingCompletionMapperProvider, Provider<CrashReporter> crashReporterProvider, Provider<AuthUseCase> authUseCaseProvider, Provider<DialogView> dialogViewProvider) {
        return new ExercisePresenterFactory(navigatorProvider, courseProgressUseCaseProvider, restTimerProvider, trainingCategoryMapperProvider, trainingModelMapperProvider, trainingCompletionMapperProvider, crashReporterProvider, authUseCaseProvider, dialogViewProvider);
    }

    /**
     * Argument order must follow the ExercisePresenter constructor. All nine types differ,
     * so swapping two arguments fails to compile.
     */
    public static ExercisePresenter newInstance(Navigator navigator, CourseProgressUseCase courseProgressUseCase, RestTimer restTimer, TrainingCategoryMapper trainingCategoryMapper, TrainingModelMapper trainingModelMapper, TrainingCompletionMapper trainingCompletionMapper, CrashReporter crashReporter, AuthUseCase authUseCase, DialogView dialogView) {
        // The presenter receives the values directly. This method keeps no reference to them or to
        // the presenter it returns.
        return new ExercisePresenter(navigator, courseProgressUseCase, restTimer, trainingCategoryMapper, trainingModelMapper, trainingCompletionMapper, crashReporter, authUseCase, dialogView);
    }

    /**
     * Java evaluates the arguments left to right, so the navigator provider is asked first and the
     * dialog view provider last. If one provider throws, the providers after it are never asked.
     */
    @Override
    public ExercisePresenter get() {
        // Calls get() on all nine providers every time, so each call builds a new presenter.
        // Whether dependencies are shared depends only on what those providers return.
        return  newInstance(navigatorProvider.get(), courseProgressUseCaseProvider.get(), restTimerProvider.get(), trainingCategoryMapperProvider.get(), trainingModelMapperProvider.get(), trainingCompletionMapperProvider.get(), crashReporterProvider.get(), authUseCaseProvider.get(), dialogViewProvider.get());
    }
}
