/*
 * Dagger factory for the reset-password use case: create() and the constructor only store the
 * provider, and each get() asks that provider for a PreferenceStore and passes it to provide(),
 * which runs the use-case constructor.
 */
package app.di3;

import app.data.PreferenceStore;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a ResetPasswordUseCase from the preference store provider. Every get() creates a new
 * instance.
 */
public final class AchievementFactory implements Factory<ResetPasswordUseCase> {
    /**
     * Stored but not resolved at construction, so the store is fetched only when get() runs.
     */
    private final Provider<PreferenceStore> preferenceStoreProvider;

    public AchievementFactory(Provider<PreferenceStore> preferenceStoreProvider) {
        this.preferenceStoreProvider = preferenceStoreProvider;
    }

    public static AchievementFactory create(Provider<PreferenceStore> preferenceStoreProvider) {
        return new AchievementFactory(preferenceStoreProvider);
    }

    public static ResetPasswordUseCase provide(PreferenceStore userDataRepository) {
        return new ResetPasswordUseCase(userDataRepository);
    }

    @Override // Factory
    public ResetPasswordUseCase get() {
        return provide(this.preferenceStoreProvider.get());
    }
}
