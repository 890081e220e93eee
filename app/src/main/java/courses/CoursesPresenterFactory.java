/*
 * Builds CoursesPresenter for Dagger from seven providers, one for each constructor argument.
 * create and the constructor only store the providers. get() pulls a value from each provider on
 * every call and hands them to newInstance, which calls the presenter's constructor directly. Each
 * get() therefore returns a new presenter, and whether its dependencies are shared depends on the
 * providers passed in.
 */
package courses;

import app.courses.CoursesPresenter;
import app.crash.CrashReporter;
import app.di3.AuthUseCase;
import app.di3.CourseProgressUseCase;
import app.dialog.DialogView;
import app.mapper.CourseDataTransformer;
import app.mapper.WelcomeVideoMapper;
import app.navigation.Navigator;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CoursesPresenterFactory implements Factory<CoursesPresenter> {
    /**
     * The fields follow the constructor's order, which is also the presenter's argument order.
     */
    private final Provider<Navigator> navigatorProvider;
    private final Provider<CourseProgressUseCase> courseProgressUseCaseProvider;
    private final Provider<WelcomeVideoMapper> welcomeVideoMapperProvider;
    private final Provider<CourseDataTransformer> courseDataTransformerProvider;
    private final Provider<CrashReporter> crashReporterProvider;
    private final Provider<AuthUseCase> authUseCaseProvider;
    private final Provider<DialogView> dialogViewProvider;

    public CoursesPresenterFactory(Provider<Navigator> navigatorProvider,
            Provider<CourseProgressUseCase> courseProgressUseCaseProvider,
            Provider<WelcomeVideoMapper> welcomeVideoMapperProvider,
            Provider<CourseDataTransformer> courseDataTransformerProvider,
            Provider<CrashReporter> crashReporterProvider,
            Provider<AuthUseCase> authUseCaseProvider,
            Provider<DialogView> dialogViewProvider) {
        this.navigatorProvider = navigatorProvider;
        this.courseProgressUseCaseProvider = courseProgressUseCaseProvider;
        this.welcomeVideoMapperProvider = welcomeVideoMapperProvider;
        this.courseDataTransformerProvider = courseDataTransformerProvider;
        this.crashReporterProvider = crashReporterProvider;
        this.authUseCaseProvider = authUseCaseProvider;
        this.dialogViewProvider = dialogViewProvider;
    }

    public static CoursesPresenterFactory create(Provider<Navigator> navigatorProvider,
            Provider<CourseProgressUseCase> courseProgressUseCaseProvider,
            Provider<WelcomeVideoMapper> welcomeVideoMapperProvider,
            Provider<CourseDataTransformer> courseDataTransformerProvider,
            Provider<CrashReporter> crashReporterProvider,
            Provider<AuthUseCase> authUseCaseProvider,
            Provider<DialogView> dialogViewProvider) {
        // Works the same as the constructor, as a static way to build the factory.
        return new CoursesPresenterFactory(navigatorProvider, courseProgressUseCaseProvider, welcomeVideoMapperProvider, courseDataTransformerProvider, crashReporterProvider, authUseCaseProvider, dialogViewProvider);
    }

    public static CoursesPresenter newInstance(Navigator navigator,
            CourseProgressUseCase courseProgressUseCase,
            WelcomeVideoMapper welcomeVideoMapper,
            CourseDataTransformer courseDataTransformer,
            CrashReporter crashReporter,
            AuthUseCase authUseCase,
            DialogView dialogView) {
        // The arguments pass straight through in this order; reordering the presenter's
        // constructor needs the same change here and in get().
        return new CoursesPresenter(navigator, courseProgressUseCase, welcomeVideoMapper, courseDataTransformer, crashReporter, authUseCase, dialogView);
    }

    @Override
    public CoursesPresenter get() {
        // Calls every provider on each get(), so an unscoped provider yields new dependencies for
        // every presenter.
        return newInstance(navigatorProvider.get(), courseProgressUseCaseProvider.get(), welcomeVideoMapperProvider.get(), courseDataTransformerProvider.get(), crashReporterProvider.get(), authUseCaseProvider.get(), dialogViewProvider.get());
    }
}
