/*
 * Builds MealPresenter for Dagger from five providers: navigation, the nutrition use case,
 * authentication, dialogs and crash reporting. create and the constructor only store the
 * providers, and nothing is resolved until get. get reads each provider once and passes the
 * results to newInstance in the presenter's argument order. newInstance can also be called
 * directly with values that are ready.
 */
package meal;

import app.crash.CrashReporter;
import app.di3.AuthUseCase;
import app.di3.NutritionUseCase;
import app.dialog.DialogView;
import app.navigation.Navigator;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class MealPresenterFactory implements Factory<MealPresenter> {
    /**
     * Kept in constructor order; get reads them in that same order, which matches the order of
     * MealPresenter's arguments.
     */
    private final Provider<Navigator> navigatorProvider;
    private final Provider<NutritionUseCase> nutritionUseCaseProvider;
    private final Provider<AuthUseCase> authUseCaseProvider;
    private final Provider<DialogView> dialogViewProvider;
    private final Provider<CrashReporter> crashReporterProvider;

    public MealPresenterFactory(Provider<Navigator> navigatorProvider,
                                Provider<NutritionUseCase> nutritionUseCaseProvider,
                                Provider<AuthUseCase> authUseCaseProvider,
                                Provider<DialogView> dialogViewProvider,
                                Provider<CrashReporter> crashReporterProvider) {
        this.navigatorProvider = navigatorProvider;
        this.nutritionUseCaseProvider = nutritionUseCaseProvider;
        this.authUseCaseProvider = authUseCaseProvider;
        this.dialogViewProvider = dialogViewProvider;
        this.crashReporterProvider = crashReporterProvider;
    }

    public static MealPresenterFactory create(Provider<Navigator> navigatorProvider,
                                              Provider<NutritionUseCase> nutritionUseCaseProvider,
                                              Provider<AuthUseCase> authUseCaseProvider,
                                              Provider<DialogView> dialogViewProvider,
                                              Provider<CrashReporter> crashReporterProvider) {
        return new MealPresenterFactory(navigatorProvider, nutritionUseCaseProvider, authUseCaseProvider, dialogViewProvider, crashReporterProvider);
    }

    public static MealPresenter newInstance(Navigator navigator, NutritionUseCase nutritionUseCase,
                                            AuthUseCase authUseCase, DialogView dialogView,
                                            CrashReporter crashReporter) {
        // MealPresenter keeps only the nutrition use case as its own field; the navigator, auth
        // use case, dialog view and crash reporter go to BaseErrorPresenter, so swapping any two
        // breaks either the types or the base.
        return new MealPresenter(navigator, nutritionUseCase, authUseCase, dialogView, crashReporter);
    }

    @Override
    public MealPresenter get() {
        // Every get builds a separate presenter with its own mealId.
        return newInstance(navigatorProvider.get(), nutritionUseCaseProvider.get(), authUseCaseProvider.get(), dialogViewProvider.get(), crashReporterProvider.get());
    }
}
