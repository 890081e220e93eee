/*
 * Dagger factory for the register use case: the constructor only stores the provider, and each
 * get() asks it for a PreferenceStore and passes that to provide(), which calls the
 * RegisterUseCase constructor.
 */
package app.di3;

import app.data.PreferenceStore;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a RegisterUseCase from the preference store provider. Every get() creates a new instance.
 */
public final class WorkoutFactory implements Factory<RegisterUseCase> {
    private final Provider<PreferenceStore> preferenceStoreProvider;

    public WorkoutFactory(Provider<PreferenceStore> preferenceStoreProvider) {
        this.preferenceStoreProvider = preferenceStoreProvider;
    }

    public static WorkoutFactory create(Provider<PreferenceStore> preferenceStoreProvider) {
        return new WorkoutFactory(preferenceStoreProvider);
    }

    /**
     * Static, so code that already holds a store can build the use case without a factory.
     */
    public static RegisterUseCase provide(PreferenceStore userDataRepository) {
        return new RegisterUseCase(userDataRepository);
    }

    @Override // Factory
    public RegisterUseCase get() {
        return provide(this.preferenceStoreProvider.get());
    }
}
