package player;

import app.crash.CrashReporter;
import app.navigation.Navigator;

public final class PresenterFactory implements gb.b_2<PlayerPresenter> {
    private final hc.a_2<Navigator> navigatorProvider;
    private final hc.a_2<CrashReporter> crashReporterProvider;

    public PresenterFactory(hc.a_2<Navigator> navigatorProvider, hc.a_2<CrashReporter> crashReporterProvider) {
        this.navigatorProvider = navigatorProvider;
        this.crashReporterProvider = crashReporterProvider;
    }

    public static PresenterFactory create(hc.a_2<Navigator> navigatorProvider, hc.a_2<CrashReporter> crashReporterProvider) {
        return new PresenterFactory(navigatorProvider, crashReporterProvider);
    }

    public static PlayerPresenter newInstance(Navigator navigator, CrashReporter crashReporter) {
        return new PlayerPresenter(navigator, crashReporter);
    }

    @Override
    public PlayerPresenter get() {
        return newInstance(navigatorProvider.get(), crashReporterProvider.get());
    }
}
