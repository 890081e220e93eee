package app.account;

import app.api.DailyPowerRepository;
import app.auth2.PreferencesService;
import data.cache.DatabaseService;

/**
 * Builds a new WorkoutRepository on every get(), from the providers of its constructor arguments.
 */
public final class DayRepositoryFactory implements gb.b_2<WorkoutRepository> {
  private final hc.a_2<DailyPowerRepository> networkServiceProvider;
  private final hc.a_2<PreferencesService> preferencesServiceProvider;
  private final hc.a_2<DatabaseService> databaseServiceProvider;

  public DayRepositoryFactory(hc.a_2<DailyPowerRepository> networkServiceProvider, hc.a_2<PreferencesService> preferencesServiceProvider, hc.a_2<DatabaseService> databaseServiceProvider) {
    this.networkServiceProvider = networkServiceProvider;
    this.preferencesServiceProvider = preferencesServiceProvider;
    this.databaseServiceProvider = databaseServiceProvider;
  }

  public static DayRepositoryFactory create(hc.a_2<DailyPowerRepository> networkServiceProvider, hc.a_2<PreferencesService> preferencesServiceProvider, hc.a_2<DatabaseService> databaseServiceProvider) {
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
