package app.subscription;

import app.crash.CrashReporter;
import app.navigation.Navigator;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Go by the types, not the field names. sessionProvider supplies the Navigator and
 * settingsProvider the CrashReporter.
 */
public final class SubscriptionPresenterFactory implements Factory<MarketPresenter> {

    private final Provider<Navigator> sessionProvider;

    private final Provider<CrashReporter> settingsProvider;

    public SubscriptionPresenterFactory(Provider<Navigator> sessionProvider,
                                        Provider<CrashReporter> settingsProvider) {
        this.sessionProvider = sessionProvider;
        this.settingsProvider = settingsProvider;
    }

    public static SubscriptionPresenterFactory create(Provider<Navigator> sessionProvider,
                                                      Provider<CrashReporter> settingsProvider) {
        return new SubscriptionPresenterFactory(sessionProvider, settingsProvider);
    }

    public static MarketPresenter provideInstance(Navigator session, CrashReporter settings) {
        // The argument order must match MarketPresenter's constructor.
        return new MarketPresenter(session, settings);
    }

    @Override
    public MarketPresenter get() {
        // Each call resolves both providers again and returns a new presenter.
        return provideInstance(sessionProvider.get(), settingsProvider.get());
    }
}
