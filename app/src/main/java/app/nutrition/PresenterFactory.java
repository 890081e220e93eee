/*
 * Builds NutritionPresenter instances for dependency injection. The constructor and create() store
 * five providers. Each get() reads them in the order navigator, nutrition use case, dialog view,
 * auth use case, crash reporter, and passes the values to the static newInstance, which calls the
 * presenter constructor.
 */
package app.nutrition;

import app.crash.CrashReporter;
import app.dialog.DialogView;
import app.di3.AuthUseCase;
import app.di3.NutritionUseCase;
import app.navigation.Navigator;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Shares its simple name with the agreement factory, and only the package tells them apart, so
 * imports must name the right one.
 */
public final class PresenterFactory implements Factory<NutritionPresenter> {
    private final Provider<Navigator> navigatorProvider;
    private final Provider<NutritionUseCase> nutritionUseCaseProvider;
    private final Provider<DialogView> dialogViewProvider;
    private final Provider<AuthUseCase> authUseCaseProvider;
    private final Provider<CrashReporter> crashReporterProvider;

    /**
     * The dialog view comes before the auth use case here, the reverse of LoginPresenterFactory,
     * so parameter lists cannot be copied between the two factories.
     */
    public PresenterFactory(Provider<Navigator> navigatorProvider, Provider<NutritionUseCase> nutritionUseCaseProvider, Provider<DialogView> dialogViewProvider, Provider<AuthUseCase> authUseCaseProvider, Provider<CrashReporter> crashReporterProvider) {
        this.navigatorProvider = navigatorProvider;
        this.nutritionUseCaseProvider = nutritionUseCaseProvider;
        this.dialogViewProvider = dialogViewProvider;
        this.authUseCaseProvider = authUseCaseProvider;
        this.crashReporterProvider = crashReporterProvider;
    }

    /**
     * Stores the providers only. None is queried until get(), and a null provider fails there with
     * NullPointerException.
     */
    public static PresenterFactory create(Provider<Navigator> navigatorProvider, Provider<NutritionUseCase> nutritionUseCaseProvider, Provider<DialogView> dialogViewProvider, Provider<AuthUseCase> authUseCaseProvider, Provider<CrashReporter> crashReporterProvider) {
        return new PresenterFactory(navigatorProvider, nutritionUseCaseProvider, dialogViewProvider, authUseCaseProvider, crashReporterProvider);
    }

    /**
     * The argument order must match the NutritionPresenter constructor exactly.
     */
    public static NutritionPresenter newInstance(Navigator navigator, NutritionUseCase nutritionUseCase, DialogView dialogView, AuthUseCase authUseCase, CrashReporter crashReporter) {
        return new NutritionPresenter(navigator, nutritionUseCase, dialogView, authUseCase, crashReporter);
    }

    @Override
    public NutritionPresenter get() {
        // Each call queries all five providers in constructor order and builds a new presenter.
        return newInstance(this.navigatorProvider.get(), this.nutritionUseCaseProvider.get(), this.dialogViewProvider.get(), this.authUseCaseProvider.get(), this.crashReporterProvider.get());
    }
}
