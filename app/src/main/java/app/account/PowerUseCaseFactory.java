package app.account;

import app.api.DailyPowerRepository;
import app.auth2.PreferencesService;
import data.cache.DatabaseService;

/**
 * Builds a new ProfileRepositoryImpl on every get(), from the providers of its constructor arguments.
 */
public final class PowerUseCaseFactory implements gb.b_2<ProfileRepositoryImpl> {
  private final hc.a_2<PreferencesService> preferencesServiceProvider;
  private final hc.a_2<DailyPowerRepository> networkServiceProvider;
  private final hc.a_2<DatabaseService> databaseServiceProvider;

  public PowerUseCaseFactory(hc.a_2<PreferencesService> preferencesServiceProvider, hc.a_2<DailyPowerRepository> networkServiceProvider, hc.a_2<DatabaseService> databaseServiceProvider) {
    this.preferencesServiceProvider = preferencesServiceProvider;
    this.networkServiceProvider = networkServiceProvider;
    this.databaseServiceProvider = databaseServiceProvider;
  }

  public static PowerUseCaseFactory create(hc.a_2<PreferencesService> preferencesServiceProvider, hc.a_2<DailyPowerRepository> networkServiceProvider, hc.a_2<DatabaseService> databaseServiceProvider) {
    return new PowerUseCaseFactory(preferencesServiceProvider, networkServiceProvider, databaseServiceProvider);
  }

  public static ProfileRepositoryImpl newInstance(PreferencesService preferencesService, DailyPowerRepository networkService, DatabaseService databaseService) {
    return new ProfileRepositoryImpl(preferencesService, networkService, databaseService);
  }

  @Override
  public ProfileRepositoryImpl get() {
    return newInstance(preferencesServiceProvider.get(), networkServiceProvider.get(), databaseServiceProvider.get());
  }
}
