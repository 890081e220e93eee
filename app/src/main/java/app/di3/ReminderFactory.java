package app.di3;

import app.data.PreferenceStore;
import app.data.WorkoutRepository;

/**
 * Builds an AuthUseCase from the preference store and workout repository providers. Every get()
 * returns a new instance.
 */
public final class ReminderFactory implements gb.b_2<AuthUseCase> {
    private final hc.a_2<PreferenceStore> preferenceStoreProvider;
    private final hc.a_2<WorkoutRepository> workoutRepositoryProvider;

    public ReminderFactory(hc.a_2<PreferenceStore> preferenceStoreProvider, hc.a_2<WorkoutRepository> workoutRepositoryProvider) {
        this.preferenceStoreProvider = preferenceStoreProvider;
        this.workoutRepositoryProvider = workoutRepositoryProvider;
    }

    public static ReminderFactory create(hc.a_2<PreferenceStore> preferenceStoreProvider, hc.a_2<WorkoutRepository> workoutRepositoryProvider) {
        return new ReminderFactory(preferenceStoreProvider, workoutRepositoryProvider);
    }

    public static AuthUseCase provide(PreferenceStore userDataRepository, WorkoutRepository workoutRepository) {
        return new AuthUseCase(userDataRepository, workoutRepository);
    }

    @Override // gb.b_2
    public AuthUseCase get() {
        // Both providers are resolved again on each call.
        return provide(this.preferenceStoreProvider.get(), this.workoutRepositoryProvider.get());
    }
}
