package courses;

import app.courses.CoursesPresenter;
import app.crash.CrashReporter;
import app.di3.AuthUseCase;
import app.di3.CourseProgressUseCase;
import app.dialog.DialogView;
import app.mapper.CourseDataTransformer;
import app.mapper.WelcomeVideoMapper;
import app.navigation.Navigator;

public final class CoursesPresenterFactory implements gb.b_2<CoursesPresenter> {
    private final hc.a_2<Navigator> navigatorProvider;
    private final hc.a_2<CourseProgressUseCase> courseProgressUseCaseProvider;
    private final hc.a_2<WelcomeVideoMapper> welcomeVideoMapperProvider;
    private final hc.a_2<CourseDataTransformer> courseDataTransformerProvider;
    private final hc.a_2<CrashReporter> crashReporterProvider;
    private final hc.a_2<AuthUseCase> authUseCaseProvider;
    private final hc.a_2<DialogView> dialogViewProvider;

    public CoursesPresenterFactory(hc.a_2<Navigator> navigatorProvider,
            hc.a_2<CourseProgressUseCase> courseProgressUseCaseProvider,
            hc.a_2<WelcomeVideoMapper> welcomeVideoMapperProvider,
            hc.a_2<CourseDataTransformer> courseDataTransformerProvider,
            hc.a_2<CrashReporter> crashReporterProvider,
            hc.a_2<AuthUseCase> authUseCaseProvider,
            hc.a_2<DialogView> dialogViewProvider) {
        this.navigatorProvider = navigatorProvider;
        this.courseProgressUseCaseProvider = courseProgressUseCaseProvider;
        this.welcomeVideoMapperProvider = welcomeVideoMapperProvider;
        this.courseDataTransformerProvider = courseDataTransformerProvider;
        this.crashReporterProvider = crashReporterProvider;
        this.authUseCaseProvider = authUseCaseProvider;
        this.dialogViewProvider = dialogViewProvider;
    }

    public static CoursesPresenterFactory create(hc.a_2<Navigator> navigatorProvider,
            hc.a_2<CourseProgressUseCase> courseProgressUseCaseProvider,
            hc.a_2<WelcomeVideoMapper> welcomeVideoMapperProvider,
            hc.a_2<CourseDataTransformer> courseDataTransformerProvider,
            hc.a_2<CrashReporter> crashReporterProvider,
            hc.a_2<AuthUseCase> authUseCaseProvider,
            hc.a_2<DialogView> dialogViewProvider) {
        return new CoursesPresenterFactory(navigatorProvider, courseProgressUseCaseProvider, welcomeVideoMapperProvider, courseDataTransformerProvider, crashReporterProvider, authUseCaseProvider, dialogViewProvider);
    }

    public static CoursesPresenter newInstance(Navigator navigator,
            CourseProgressUseCase courseProgressUseCase,
            WelcomeVideoMapper welcomeVideoMapper,
            CourseDataTransformer courseDataTransformer,
            CrashReporter crashReporter,
            AuthUseCase authUseCase,
            DialogView dialogView) {
        return new CoursesPresenter(navigator, courseProgressUseCase, welcomeVideoMapper, courseDataTransformer, crashReporter, authUseCase, dialogView);
    }

    @Override
    public CoursesPresenter get() {
        return newInstance(navigatorProvider.get(), courseProgressUseCaseProvider.get(), welcomeVideoMapperProvider.get(), courseDataTransformerProvider.get(), crashReporterProvider.get(), authUseCaseProvider.get(), dialogViewProvider.get());
    }
}
