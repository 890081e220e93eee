package app.di3;

import app.data.ConfigSource;
import app.data.WorkoutRepository;

/**
 * Builds a DeleteAccountUseCase from the config source and workout repository providers. Every
 * get() returns a new instance.
 */
public final class ScheduleFactory implements gb.b_2<DeleteAccountUseCase> {
    private final hc.a_2<ConfigSource> configSourceProvider;
    private final hc.a_2<WorkoutRepository> workoutRepositoryProvider;

    public ScheduleFactory(hc.a_2<ConfigSource> configSourceProvider, hc.a_2<WorkoutRepository> workoutRepositoryProvider) {
        this.configSourceProvider = configSourceProvider;
        this.workoutRepositoryProvider = workoutRepositoryProvider;
    }

    public static ScheduleFactory create(hc.a_2<ConfigSource> configSourceProvider, hc.a_2<WorkoutRepository> workoutRepositoryProvider) {
        return new ScheduleFactory(configSourceProvider, workoutRepositoryProvider);
    }

    public static DeleteAccountUseCase provide(ConfigSource configRepository, WorkoutRepository workoutRepository) {
        return new DeleteAccountUseCase(configRepository, workoutRepository);
    }

    @Override // gb.b_2
    public DeleteAccountUseCase get() {
        // Both providers are resolved again on each call.
        return provide(this.configSourceProvider.get(), this.workoutRepositoryProvider.get());
    }
}
