/*
 * Dagger factory producing AuthUseCase from a PreferenceStore provider and a WorkoutRepository
 * provider. get() resolves both providers on every call and passes them to the static provide(),
 * which builds a new AuthUseCase each time.
 */
package app.di3;

import app.data.PreferenceStore;
import app.data.WorkoutRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ReminderFactory implements Factory<AuthUseCase> {
    private final Provider<PreferenceStore> preferenceStoreProvider;
    private final Provider<WorkoutRepository> workoutRepositoryProvider;

    public ReminderFactory(Provider<PreferenceStore> preferenceStoreProvider, Provider<WorkoutRepository> workoutRepositoryProvider) {
        this.preferenceStoreProvider = preferenceStoreProvider;
        this.workoutRepositoryProvider = workoutRepositoryProvider;
    }

    public static ReminderFactory create(Provider<PreferenceStore> preferenceStoreProvider, Provider<WorkoutRepository> workoutRepositoryProvider) {
        return new ReminderFactory(preferenceStoreProvider, workoutRepositoryProvider);
    }

    public static AuthUseCase provide(PreferenceStore userDataRepository, WorkoutRepository workoutRepository) {
        return new AuthUseCase(userDataRepository, workoutRepository);
    }

    @Override // Factory
    public AuthUseCase get() {
        // Preference store comes first and workout repository second, matching provide() and the
        // AuthUseCase constructor. The factory keeps no instance between calls.
        return provide(this.preferenceStoreProvider.get(), this.workoutRepositoryProvider.get());
    }
}
