/*
 * Dagger factory for the token-check use case: the constructor only stores the provider, and each
 * get() asks it for a PreferenceStore and passes that to provide(), which calls the
 * TokenCheckUseCase constructor.
 */
package app.di3;

import app.data.PreferenceStore;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a TokenCheckUseCase from the preference store provider. Every get() creates a new
 * instance.
 */
public final class ProfileFactory implements Factory<TokenCheckUseCase> {
    private final Provider<PreferenceStore> preferenceStoreProvider;

    public ProfileFactory(Provider<PreferenceStore> preferenceStoreProvider) {
        this.preferenceStoreProvider = preferenceStoreProvider;
    }

    public static ProfileFactory create(Provider<PreferenceStore> preferenceStoreProvider) {
        return new ProfileFactory(preferenceStoreProvider);
    }

    /**
     * Static, so a caller that already holds a store can build the use case without the factory.
     */
    public static TokenCheckUseCase provide(PreferenceStore userDataRepository) {
        return new TokenCheckUseCase(userDataRepository);
    }

    @Override // Factory
    public TokenCheckUseCase get() {
        return provide(this.preferenceStoreProvider.get());
    }
}
