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

/**
 * Go by the types, not the field names. repositoryProvider supplies the DialogView,
 * billingProvider the AuthUseCase, settingsProvider the CrashReporter, analyticsProvider the
 * FacebookLogger, navigatorProvider the SubscriptionStatusUseCase, and resourceProvider the
 * PurchaseMapper.
 */
public final class ScreenPresenterFactory implements Factory<SubscriptionPresenter> {

    private final Provider<Navigator> sessionProvider;

    private final Provider<DialogView> repositoryProvider;

    private final Provider<AuthUseCase> billingProvider;

    private final Provider<CrashReporter> settingsProvider;

    private final Provider<FacebookLogger> analyticsProvider;

    private final Provider<SubscriptionStatusUseCase> navigatorProvider;

    private final Provider<PurchaseMapper> resourceProvider;

    public ScreenPresenterFactory(Provider<Navigator> sessionProvider,
                                  Provider<DialogView> repositoryProvider,
                                  Provider<AuthUseCase> billingProvider,
                                  Provider<CrashReporter> settingsProvider,
                                  Provider<FacebookLogger> analyticsProvider,
                                  Provider<SubscriptionStatusUseCase> navigatorProvider,
                                  Provider<PurchaseMapper> resourceProvider) {
        this.sessionProvider = sessionProvider;
        this.repositoryProvider = repositoryProvider;
        this.billingProvider = billingProvider;
        this.settingsProvider = settingsProvider;
        this.analyticsProvider = analyticsProvider;
        this.navigatorProvider = navigatorProvider;
        this.resourceProvider = resourceProvider;
    }

    public static ScreenPresenterFactory create(Provider<Navigator> sessionProvider,
                                                Provider<DialogView> repositoryProvider, Provider<AuthUseCase> billingProvider, Provider<CrashReporter> settingsProvider, Provider<FacebookLogger> analyticsProvider, Provider<SubscriptionStatusUseCase> navigatorProvider, Provider<PurchaseMapper> resourceProvider) {
        return new ScreenPresenterFactory(sessionProvider, repositoryProvider, billingProvider,
                settingsProvider, analyticsProvider, navigatorProvider, resourceProvider);
    }

    public static SubscriptionPresenter provideInstance(Navigator session,
                                                        DialogView repository,
                                                        AuthUseCase billing, CrashReporter settings, FacebookLogger analytics, SubscriptionStatusUseCase navigator, PurchaseMapper resource) {
        // The argument order must match SubscriptionPresenter's constructor. Keep it in step with
        // the order of the providers.
        return new SubscriptionPresenter(session, repository, billing, settings, analytics, navigator, resource);
    }

    @Override
    public SubscriptionPresenter get() {
        // Each call resolves all seven providers again and returns a new presenter.
        return provideInstance(sessionProvider.get(),
                repositoryProvider.get(),
                billingProvider.get(),
                settingsProvider.get(),
                analyticsProvider.get(),
                navigatorProvider.get(),
                resourceProvider.get());
    }
}
