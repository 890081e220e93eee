package app.account;

import app.api.DailyPowerRepository;
import app.auth2.PreferencesService;
import data.cache.DatabaseService;

/**
 * Builds a new MealRepositoryImpl on every get(), from the providers of its constructor arguments.
 */
public final class ProgressRepository implements gb.b_2<MealRepositoryImpl> {
  private final hc.a_2<DailyPowerRepository> networkServiceProvider;
  private final hc.a_2<PreferencesService> preferencesServiceProvider;
  private final hc.a_2<DatabaseService> databaseServiceProvider;

  public ProgressRepository(hc.a_2<DailyPowerRepository> networkServiceProvider, hc.a_2<PreferencesService> preferencesServiceProvider, hc.a_2<DatabaseService> databaseServiceProvider) {
    this.networkServiceProvider = networkServiceProvider;
    this.preferencesServiceProvider = preferencesServiceProvider;
    this.databaseServiceProvider = databaseServiceProvider;
  }

  public static ProgressRepository create(hc.a_2<DailyPowerRepository> networkServiceProvider, hc.a_2<PreferencesService> preferencesServiceProvider, hc.a_2<DatabaseService> databaseServiceProvider) {
    return new ProgressRepository(networkServiceProvider, preferencesServiceProvider, databaseServiceProvider);
  }

  public static MealRepositoryImpl newInstance(DailyPowerRepository networkService, PreferencesService preferencesService, DatabaseService databaseService) {
    return new MealRepositoryImpl(networkService, preferencesService, databaseService);
  }

  @Override
  public MealRepositoryImpl get() {
    return newInstance(networkServiceProvider.get(), preferencesServiceProvider.get(), databaseServiceProvider.get());
  }
}
