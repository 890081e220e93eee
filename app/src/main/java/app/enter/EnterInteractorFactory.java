/*
 * Supplies EnterInteractor objects for Dagger. get takes a PreferenceStore from the provider and
 * passes it to the static provideInteractor, so every call builds a new interactor. create is a
 * static shortcut for the constructor.
 */
package app.enter;

import app.data.PreferenceStore;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class EnterInteractorFactory implements Factory<EnterInteractor> {

    private final Provider<PreferenceStore> repositoryProvider;

    public EnterInteractorFactory(Provider<PreferenceStore> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static EnterInteractorFactory create(Provider<PreferenceStore> repositoryProvider) {
        return new EnterInteractorFactory(repositoryProvider);
    }

    public static EnterInteractor provideInteractor(PreferenceStore repository) {
        return new EnterInteractor(repository);
    }

    @Override
    public EnterInteractor get() {
        return provideInteractor(repositoryProvider.get());
    }
}
