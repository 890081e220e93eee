package app.nutrition;

import app.crash.CrashReporter;
import app.dialog.DialogView;
import app.di3.AuthUseCase;
import app.di3.NutritionUseCase;
import app.navigation.Navigator;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Field names do not match what they supply: service is Navigator, timer is NutritionUseCase,
 * event bus is DialogView, analytics is AuthUseCase, logger is CrashReporter.
 */
public final class PresenterFactory implements Factory<NutritionPresenter> {
    private final Provider<Navigator> serviceProvider;
    private final Provider<NutritionUseCase> timerProvider;
    private final Provider<DialogView> eventBusProvider;
    private final Provider<AuthUseCase> analyticsProvider;
    private final Provider<CrashReporter> loggerProvider;

    public PresenterFactory(Provider<Navigator> serviceProvider, Provider<NutritionUseCase> timerProvider, Provider<DialogView> eventBusProvider, Provider<AuthUseCase> analyticsProvider, Provider<CrashReporter> loggerProvider) {
        this.serviceProvider = serviceProvider;
        this.timerProvider = timerProvider;
        this.eventBusProvider = eventBusProvider;
        this.analyticsProvider = analyticsProvider;
        this.loggerProvider = loggerProvider;
    }

    public static PresenterFactory create(Provider<Navigator> serviceProvider, Provider<NutritionUseCase> timerProvider, Provider<DialogView> eventBusProvider, Provider<AuthUseCase> analyticsProvider, Provider<CrashReporter> loggerProvider) {
        return new PresenterFactory(serviceProvider, timerProvider, eventBusProvider, analyticsProvider, loggerProvider);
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
        return newInstance(this.serviceProvider.get(), this.timerProvider.get(), this.eventBusProvider.get(), this.analyticsProvider.get(), this.loggerProvider.get());
    }
}
