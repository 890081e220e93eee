package app.di3;

import app.data.PreferenceStore;

/**
 * Builds a TokenCheckUseCase from the preference store provider. Every get() creates a new
 * instance.
 */
public final class ProfileFactory implements gb.b_2<TokenCheckUseCase> {
    private final hc.a_2<PreferenceStore> preferenceStoreProvider;

    public ProfileFactory(hc.a_2<PreferenceStore> preferenceStoreProvider) {
        this.preferenceStoreProvider = preferenceStoreProvider;
    }

    public static ProfileFactory create(hc.a_2<PreferenceStore> preferenceStoreProvider) {
        return new ProfileFactory(preferenceStoreProvider);
    }

    public static TokenCheckUseCase provide(PreferenceStore userDataRepository) {
        return new TokenCheckUseCase(userDataRepository);
    }

    @Override // gb.b_2
    public TokenCheckUseCase get() {
        return provide(this.preferenceStoreProvider.get());
    }
}
