/*
 * Builds SubscriptionPresenter objects for dagger from seven providers. The constructor and create
 * only store them. get resolves each one and passes the values to provideInstance, which calls the
 * presenter's constructor with them in the same order. Because provideInstance is static, a
 * presenter can also be built from dependencies the caller already holds. The factory keeps no
 * state other than its final providers, and get always builds a new presenter.
 */
package app.subscription;

import app.analytics.FacebookLogger;
import app.crash.CrashReporter;
import app.di3.AuthUseCase;
import app.di3.SubscriptionStatusUseCase;
import app.dialog.DialogView;
import app.mapper.PurchaseMapper;
import app.navigation.Navigator;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SubscriptionPresenterFactory implements Factory<SubscriptionPresenter> {

    /**
     * Each field holds a provider, not a value. The seven are declared in the order in which get
     * passes their results on.
     */
    private final Provider<Navigator> navigatorProvider;

    private final Provider<DialogView> dialogViewProvider;

    private final Provider<AuthUseCase> authUseCaseProvider;

    private final Provider<CrashReporter> crashReporterProvider;

    private final Provider<FacebookLogger> facebookLoggerProvider;

    private final Provider<SubscriptionStatusUseCase> subscriptionStatusUseCaseProvider;

    private final Provider<PurchaseMapper> purchaseMapperProvider;

    /**
     * Only stores the providers. None is resolved here, and none is checked for null.
     */
    public SubscriptionPresenterFactory(Provider<Navigator> navigatorProvider,
                                  Provider<DialogView> dialogViewProvider,
                                  Provider<AuthUseCase> authUseCaseProvider,
                                  Provider<CrashReporter> crashReporterProvider,
                                  Provider<FacebookLogger> facebookLoggerProvider,
                                  Provider<SubscriptionStatusUseCase> subscriptionStatusUseCaseProvider,
                                  Provider<PurchaseMapper> purchaseMapperProvider) {
        this.navigatorProvider = navigatorProvider;
        this.dialogViewProvider = dialogViewProvider;
        this.authUseCaseProvider = authUseCaseProvider;
        this.crashReporterProvider = crashReporterProvider;
        this.facebookLoggerProvider = facebookLoggerProvider;
        this.subscriptionStatusUseCaseProvider = subscriptionStatusUseCaseProvider;
        this.purchaseMapperProvider = purchaseMapperProvider;
    }

    /**
     * Static shorthand for the constructor, with the same seven arguments in the same order.
     */
    public static SubscriptionPresenterFactory create(Provider<Navigator> navigatorProvider,
                                                Provider<DialogView> dialogViewProvider, Provider<AuthUseCase> authUseCaseProvider, Provider<CrashReporter> crashReporterProvider, Provider<FacebookLogger> facebookLoggerProvider, Provider<SubscriptionStatusUseCase> subscriptionStatusUseCaseProvider, Provider<PurchaseMapper> purchaseMapperProvider) {
        return new SubscriptionPresenterFactory(navigatorProvider, dialogViewProvider, authUseCaseProvider,
                crashReporterProvider, facebookLoggerProvider, subscriptionStatusUseCaseProvider, purchaseMapperProvider);
    }

    /**
     * Needs no providers, so a caller holding the seven values can build a presenter directly. The
     * factory's own get also ends here.
     */
    public static SubscriptionPresenter provideInstance(Navigator navigator,
                                                        DialogView dialogView,
                                                        AuthUseCase authUseCase, CrashReporter crashReporter, FacebookLogger facebookLogger, SubscriptionStatusUseCase subscriptionStatusUseCase, PurchaseMapper purchaseMapper) {
        // The argument order must match SubscriptionPresenter's constructor. Keep it in step with
        // the order of the providers.
        return new SubscriptionPresenter(navigator, dialogView, authUseCase, crashReporter, facebookLogger, subscriptionStatusUseCase, purchaseMapper);
    }

    /**
     * Java evaluates arguments left to right, so navigator's provider runs first and
     * purchaseMapper's runs last. An exception from one stops the rest.
     */
    @Override
    public SubscriptionPresenter get() {
        // Each call resolves all seven providers again and returns a new presenter.
        return provideInstance(navigatorProvider.get(),
                dialogViewProvider.get(),
                authUseCaseProvider.get(),
                crashReporterProvider.get(),
                facebookLoggerProvider.get(),
                subscriptionStatusUseCaseProvider.get(),
                purchaseMapperProvider.get());
    }
}
