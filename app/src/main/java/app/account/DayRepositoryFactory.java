package app.account;

import app.api.DailyPowerRepository;
import app.auth2.PreferencesService;
import data.cache.DatabaseService;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new WorkoutRepository on every get(), from the providers of its constructor arguments.
 */
public final class DayRepositoryFactory implements Factory<WorkoutRepository> {
  private final Provider<DailyPowerRepository> networkServiceProvider;
  private final Provider<PreferencesService> preferencesServiceProvider;
  private final Provider<DatabaseService> databaseServiceProvider;

  public DayRepositoryFactory(Provider<DailyPowerRepository> networkServiceProvider, Provider<PreferencesService> preferencesServiceProvider, Provider<DatabaseService> databaseServiceProvider) {
    this.networkServiceProvider = networkServiceProvider;
    this.preferencesServiceProvider = preferencesServiceProvider;
    this.databaseServiceProvider = databaseServiceProvider;
  }

  public static DayRepositoryFactory create(Provider<DailyPowerRepository> networkServiceProvider, Provider<PreferencesService> preferencesServiceProvider, Provider<DatabaseService> databaseServiceProvider) {
    return new DayRepositoryFactory(networkServiceProvider, preferencesServiceProvider, databaseServiceProvider);
  }

  public static WorkoutRepository newInstance(DailyPowerRepository networkService, PreferencesService preferencesService, DatabaseService databaseService) {
    return new WorkoutRepository(networkService, preferencesService, databaseService);
  }

  @Override
  public WorkoutRepository get() {
    return newInstance(networkServiceProvider.get(), preferencesServiceProvider.get(), databaseServiceProvider.get());
  }
}
