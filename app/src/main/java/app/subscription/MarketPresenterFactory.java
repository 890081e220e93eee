/*
 * Dagger factory for MarketPresenter. It keeps the Navigator and CrashReporter providers given to
 * create or the constructor. get resolves both and passes them to provideInstance, which calls
 * MarketPresenter's constructor; nothing is cached here.
 */
package app.subscription;

import app.crash.CrashReporter;
import app.navigation.Navigator;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class MarketPresenterFactory implements Factory<MarketPresenter> {

    private final Provider<Navigator> navigatorProvider;

    private final Provider<CrashReporter> crashReporterProvider;

    /**
     * The providers are stored unresolved; nothing is fetched until get.
     */
    public MarketPresenterFactory(Provider<Navigator> navigatorProvider,
                                        Provider<CrashReporter> crashReporterProvider) {
        this.navigatorProvider = navigatorProvider;
        this.crashReporterProvider = crashReporterProvider;
    }

    /**
     * Static entry point that only calls the constructor, so the two ways of building the factory
     * are equivalent.
     */
    public static MarketPresenterFactory create(Provider<Navigator> navigatorProvider,
                                                      Provider<CrashReporter> crashReporterProvider) {
        return new MarketPresenterFactory(navigatorProvider, crashReporterProvider);
    }

    public static MarketPresenter provideInstance(Navigator navigator, CrashReporter crashReporter) {
        // The argument order must match MarketPresenter's constructor.
        return new MarketPresenter(navigator, crashReporter);
    }

    @Override
    public MarketPresenter get() {
        // Each call resolves both providers again and returns a new presenter.
        return provideInstance(navigatorProvider.get(), crashReporterProvider.get());
    }
}
