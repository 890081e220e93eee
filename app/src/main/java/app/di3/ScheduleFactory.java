/*
 * Dagger factory producing DeleteAccountUseCase from a ConfigSource provider and a
 * WorkoutRepository provider. get() resolves both on every call and passes them to the static
 * provide(), which builds a new use case each time.
 */
package app.di3;

import app.data.ConfigSource;
import app.data.WorkoutRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ScheduleFactory implements Factory<DeleteAccountUseCase> {
    private final Provider<ConfigSource> configSourceProvider;
    private final Provider<WorkoutRepository> workoutRepositoryProvider;

    public ScheduleFactory(Provider<ConfigSource> configSourceProvider, Provider<WorkoutRepository> workoutRepositoryProvider) {
        this.configSourceProvider = configSourceProvider;
        this.workoutRepositoryProvider = workoutRepositoryProvider;
    }

    public static ScheduleFactory create(Provider<ConfigSource> configSourceProvider, Provider<WorkoutRepository> workoutRepositoryProvider) {
        return new ScheduleFactory(configSourceProvider, workoutRepositoryProvider);
    }

    public static DeleteAccountUseCase provide(ConfigSource configRepository, WorkoutRepository workoutRepository) {
        return new DeleteAccountUseCase(configRepository, workoutRepository);
    }

    @Override // Factory
    public DeleteAccountUseCase get() {
        // Config source comes first and workout repository second, matching the
        // DeleteAccountUseCase constructor. Nothing is cached between calls.
        return provide(this.configSourceProvider.get(), this.workoutRepositoryProvider.get());
    }
}
