package app.di3;

import app.data.PreferenceStore;

/**
 * Builds a RegisterUseCase from the preference store provider. Every get() creates a new instance.
 */
public final class WorkoutFactory implements gb.b_2<RegisterUseCase> {
    private final hc.a_2<PreferenceStore> preferenceStoreProvider;

    public WorkoutFactory(hc.a_2<PreferenceStore> preferenceStoreProvider) {
        this.preferenceStoreProvider = preferenceStoreProvider;
    }

    public static WorkoutFactory create(hc.a_2<PreferenceStore> preferenceStoreProvider) {
        return new WorkoutFactory(preferenceStoreProvider);
    }

    public static RegisterUseCase provide(PreferenceStore userDataRepository) {
        return new RegisterUseCase(userDataRepository);
    }

    @Override // gb.b_2
    public RegisterUseCase get() {
        return provide(this.preferenceStoreProvider.get());
    }
}
