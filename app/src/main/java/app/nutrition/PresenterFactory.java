package app.nutrition;

import app.crash.CrashReporter;
import app.dialog.DialogView;
import app.di3.AuthUseCase;
import app.di3.NutritionUseCase;
import app.navigation.Navigator;

/**
 * Field names do not match what they supply: service is Navigator, timer is NutritionUseCase,
 * event bus is DialogView, analytics is AuthUseCase, logger is CrashReporter.
 */
public final class PresenterFactory implements gb.b_2<NutritionPresenter> {
    private final hc.a_2<Navigator> serviceProvider;
    private final hc.a_2<NutritionUseCase> timerProvider;
    private final hc.a_2<DialogView> eventBusProvider;
    private final hc.a_2<AuthUseCase> analyticsProvider;
    private final hc.a_2<CrashReporter> loggerProvider;

    public PresenterFactory(hc.a_2<Navigator> serviceProvider, hc.a_2<NutritionUseCase> timerProvider, hc.a_2<DialogView> eventBusProvider, hc.a_2<AuthUseCase> analyticsProvider, hc.a_2<CrashReporter> loggerProvider) {
        this.serviceProvider = serviceProvider;
        this.timerProvider = timerProvider;
        this.eventBusProvider = eventBusProvider;
        this.analyticsProvider = analyticsProvider;
        this.loggerProvider = loggerProvider;
    }

    public static PresenterFactory create(hc.a_2<Navigator> serviceProvider, hc.a_2<NutritionUseCase> timerProvider, hc.a_2<DialogView> eventBusProvider, hc.a_2<AuthUseCase> analyticsProvider, hc.a_2<CrashReporter> loggerProvider) {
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
