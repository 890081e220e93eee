/*
 * Builds EnterPresenter objects for dagger. The constructor and create only store the four
 * providers. get resolves them and hands the results to provideInstance, which calls the
 * presenter's constructor. Because provideInstance is static, it can also build a presenter from
 * dependencies the caller already holds, without any provider.
 */
package app.enter;

import app.crash.CrashReporter;
import app.di3.TokenCheckUseCase;
import app.navigation.Navigator;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class EnterPresenterFactory implements Factory<EnterPresenter> {

    /**
     * Providers are held rather than their values, so no dependency is looked up until get runs.
     */
    private final Provider<Navigator> navigatorProvider;

    private final Provider<CrashReporter> crashReporterProvider;

    private final Provider<TokenCheckUseCase> tokenCheckUseCaseProvider;

    private final Provider<EnterInteractor> enterInteractorProvider;

    public EnterPresenterFactory(Provider<Navigator> navigatorProvider,
                                 Provider<CrashReporter> crashReporterProvider,
                                 Provider<TokenCheckUseCase> tokenCheckUseCaseProvider,
                                 Provider<EnterInteractor> enterInteractorProvider) {
        this.navigatorProvider = navigatorProvider;
        this.crashReporterProvider = crashReporterProvider;
        this.tokenCheckUseCaseProvider = tokenCheckUseCaseProvider;
        this.enterInteractorProvider = enterInteractorProvider;
    }

    /**
     * Does the same as the constructor. It does not check for null, so a null provider only fails
     * when get calls it.
     */
    public static EnterPresenterFactory create(Provider<Navigator> navigatorProvider,
                                               Provider<CrashReporter> crashReporterProvider, Provider<TokenCheckUseCase> tokenCheckUseCaseProvider, Provider<EnterInteractor> enterInteractorProvider) {
        return new EnterPresenterFactory(navigatorProvider, crashReporterProvider, tokenCheckUseCaseProvider, enterInteractorProvider);
    }

    public static EnterPresenter provideInstance(Navigator navigator, CrashReporter crashReporter,
                                                 TokenCheckUseCase tokenCheckUseCase, EnterInteractor enterInteractor) {
        // The argument order must match EnterPresenter's constructor. Swapping two arguments of
        // the same type would still compile.
        return new EnterPresenter(navigator, crashReporter, tokenCheckUseCase, enterInteractor);
    }

    /**
     * Java evaluates arguments left to right, so the providers run in field order. An exception
     * from one stops the ones after it.
     */
    @Override
    public EnterPresenter get() {
        // Each call resolves all four providers again and returns a new presenter.
        return provideInstance(navigatorProvider.get(),
                crashReporterProvider.get(),
                tokenCheckUseCaseProvider.get(),
                enterInteractorProvider.get());
    }
}
