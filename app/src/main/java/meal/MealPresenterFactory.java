package meal;

import app.crash.CrashReporter;
import app.di3.AuthUseCase;
import app.di3.NutritionUseCase;
import app.dialog.DialogView;
import app.navigation.Navigator;

public final class MealPresenterFactory implements gb.b_2<MealPresenter> {
    private final hc.a_2<Navigator> navigatorProvider;
    private final hc.a_2<NutritionUseCase> nutritionUseCaseProvider;
    private final hc.a_2<AuthUseCase> authUseCaseProvider;
    private final hc.a_2<DialogView> dialogViewProvider;
    private final hc.a_2<CrashReporter> crashReporterProvider;

    public MealPresenterFactory(hc.a_2<Navigator> navigatorProvider,
                                hc.a_2<NutritionUseCase> nutritionUseCaseProvider,
                                hc.a_2<AuthUseCase> authUseCaseProvider,
                                hc.a_2<DialogView> dialogViewProvider,
                                hc.a_2<CrashReporter> crashReporterProvider) {
        this.navigatorProvider = navigatorProvider;
        this.nutritionUseCaseProvider = nutritionUseCaseProvider;
        this.authUseCaseProvider = authUseCaseProvider;
        this.dialogViewProvider = dialogViewProvider;
        this.crashReporterProvider = crashReporterProvider;
    }

    public static MealPresenterFactory create(hc.a_2<Navigator> navigatorProvider,
                                              hc.a_2<NutritionUseCase> nutritionUseCaseProvider,
                                              hc.a_2<AuthUseCase> authUseCaseProvider,
                                              hc.a_2<DialogView> dialogViewProvider,
                                              hc.a_2<CrashReporter> crashReporterProvider) {
        return new MealPresenterFactory(navigatorProvider, nutritionUseCaseProvider, authUseCaseProvider, dialogViewProvider, crashReporterProvider);
    }

    public static MealPresenter newInstance(Navigator navigator, NutritionUseCase nutritionUseCase,
                                            AuthUseCase authUseCase, DialogView dialogView,
                                            CrashReporter crashReporter) {
        return new MealPresenter(navigator, nutritionUseCase, authUseCase, dialogView, crashReporter);
    }

    @Override
    public MealPresenter get() {
        return newInstance(navigatorProvider.get(), nutritionUseCaseProvider.get(), authUseCaseProvider.get(), dialogViewProvider.get(), crashReporterProvider.get());
    }
}
