package app.enter;

import app.crash.CrashReporter;
import app.di3.TokenCheckUseCase;
import app.navigation.Navigator;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Go by the types, not the field names. sessionProvider supplies the Navigator, analyticsProvider
 * the CrashReporter, settingsProvider the TokenCheckUseCase, and interactorProvider the
 * EnterInteractor.
 */
public final class EnterPresenterFactory implements Factory<EnterPresenter> {

    private final Provider<Navigator> sessionProvider;

    private final Provider<CrashReporter> analyticsProvider;

    private final Provider<TokenCheckUseCase> settingsProvider;

    private final Provider<EnterInteractor> interactorProvider;

    public EnterPresenterFactory(Provider<Navigator> sessionProvider,
                                 Provider<CrashReporter> analyticsProvider,
                                 Provider<TokenCheckUseCase> settingsProvider,
                                 Provider<EnterInteractor> interactorProvider) {
        this.sessionProvider = sessionProvider;
        this.analyticsProvider = analyticsProvider;
        this.settingsProvider = settingsProvider;
        this.interactorProvider = interactorProvider;
    }

    public static EnterPresenterFactory create(Provider<Navigator> sessionProvider,
                                               Provider<CrashReporter> analyticsProvider, Provider<TokenCheckUseCase> settingsProvider, Provider<EnterInteractor> interactorProvider) {
        return new EnterPresenterFactory(sessionProvider, analyticsProvider, settingsProvider, interactorProvider);
    }

    public static EnterPresenter provideInstance(Navigator session, CrashReporter analytics,
                                                 TokenCheckUseCase settings, EnterInteractor interactor) {
        // The argument order must match EnterPresenter's constructor. Swapping two arguments of
        // the same type would still compile.
        return new EnterPresenter(session, analytics, settings, interactor);
    }

    @Override
    public EnterPresenter get() {
        // Each call resolves all four providers again and returns a new presenter.
        return provideInstance(sessionProvider.get(),
                analyticsProvider.get(),
                settingsProvider.get(),
                interactorProvider.get());
    }
}
