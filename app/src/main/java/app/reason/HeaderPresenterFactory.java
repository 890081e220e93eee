/*
 * Dagger factory that builds ReasonPresenter instances. get reads one value from each of the five
 * providers in constructor order and passes them to newInstance, which calls the ReasonPresenter
 * constructor directly. create is the static way to wrap a set of providers. The factory holds no
 * state apart from the providers, and each get call builds a new presenter.
 */
package app.reason;

import app.crash.CrashReporter;
import app.dialog.DialogView;
import app.navigation.Navigator;
import app.di3.AuthUseCase;
import app.di3.ReasonSubscriptionUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class HeaderPresenterFactory implements Factory<ReasonPresenter> {
    /**
     * Going by type, repositoryProvider supplies the Navigator, dataProvider the AuthUseCase,
     * resourceProvider the DialogView, preferencesProvider the CrashReporter and navigatorProvider
     * the ReasonSubscriptionUseCase.
     */
    private final Provider<Navigator> repositoryProvider;
    private final Provider<AuthUseCase> dataProvider;
    private final Provider<DialogView> resourceProvider;
    private final Provider<CrashReporter> preferencesProvider;
    private final Provider<ReasonSubscriptionUseCase> navigatorProvider;

    public HeaderPresenterFactory(Provider<Navigator> repositoryProvider,
                                  Provider<AuthUseCase> dataProvider,
                                  Provider<DialogView> resourceProvider,
                                  Provider<CrashReporter> preferencesProvider,
                                  Provider<ReasonSubscriptionUseCase> navigatorProvider) {
        this.repositoryProvider = repositoryProvider;
        this.dataProvider = dataProvider;
        this.resourceProvider = resourceProvider;
        this.preferencesProvider = preferencesProvider;
        this.navigatorProvider = navigatorProvider;
    }

    public static HeaderPresenterFactory create(Provider<Navigator> repositoryProvider,
                                                Provider<AuthUseCase> dataProvider,
                                                Provider<DialogView> resourceProvider,
                                                Provider<CrashReporter> preferencesProvider,
                                                Provider<ReasonSubscriptionUseCase> navigatorProvider) {
        return new HeaderPresenterFactory(repositoryProvider, dataProvider, resourceProvider, preferencesProvider, navigatorProvider);
    }

    public static ReasonPresenter newInstance(Navigator repository,
                                              AuthUseCase data,
                                              DialogView resource,
                                              CrashReporter preferences,
                                              ReasonSubscriptionUseCase headerUseCase) {
        // The arguments must follow the ReasonPresenter constructor's order: Navigator,
        // AuthUseCase, DialogView, CrashReporter, ReasonSubscriptionUseCase.
        return new ReasonPresenter(repository, data, resource, preferences, headerUseCase);
    }

    @Override
    public ReasonPresenter get() {
        // The providers are read on every call, so whether the dependencies are shared or fresh
        // depends on their own bindings, not on this factory.
        return newInstance(repositoryProvider.get(), dataProvider.get(), resourceProvider.get(), preferencesProvider.get(), navigatorProvider.get());
    }
}
