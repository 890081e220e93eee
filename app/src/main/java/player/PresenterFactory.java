/*
 * Builds a PlayerPresenter from a navigator provider and a crash-reporter provider. get() reads
 * both, navigator first, and passes them to newInstance, which calls the presenter constructor.
 */
package player;

import app.crash.CrashReporter;
import app.navigation.Navigator;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PresenterFactory implements Factory<PlayerPresenter> {
    private final Provider<Navigator> navigatorProvider;
    private final Provider<CrashReporter> crashReporterProvider;

    public PresenterFactory(Provider<Navigator> navigatorProvider, Provider<CrashReporter> crashReporterProvider) {
        this.navigatorProvider = navigatorProvider;
        this.crashReporterProvider = crashReporterProvider;
    }

    public static PresenterFactory create(Provider<Navigator> navigatorProvider, Provider<CrashReporter> crashReporterProvider) {
        return new PresenterFactory(navigatorProvider, crashReporterProvider);
    }

    /**
     * For callers that already hold both instances and need no providers.
     */
    public static PlayerPresenter newInstance(Navigator navigator, CrashReporter crashReporter) {
        return new PlayerPresenter(navigator, crashReporter);
    }

    @Override
    public PlayerPresenter get() {
        // Nothing is cached: each call asks both providers again and constructs a fresh
        // PlayerPresenter.
        return newInstance(navigatorProvider.get(), crashReporterProvider.get());
    }
}
