package app.account;

import app.api.DailyPowerRepository;
import app.auth2.PreferencesService;
import data.cache.DatabaseService;

/**
 * Builds a new PowerInteractor on every get(), from the providers of its constructor arguments.
 */
public final class PowerRepository implements gb.b_2<PowerInteractor> {
  private final hc.a_2<DailyPowerRepository> networkServiceProvider;
  private final hc.a_2<PreferencesService> preferencesServiceProvider;
  private final hc.a_2<DatabaseService> databaseServiceProvider;

  public PowerRepository(hc.a_2<DailyPowerRepository> networkServiceProvider, hc.a_2<PreferencesService> preferencesServiceProvider, hc.a_2<DatabaseService> databaseServiceProvider) {
    this.networkServiceProvider = networkServiceProvider;
    this.preferencesServiceProvider = preferencesServiceProvider;
    this.databaseServiceProvider = databaseServiceProvider;
  }

  public static PowerRepository create(hc.a_2<DailyPowerRepository> networkServiceProvider, hc.a_2<PreferencesService> preferencesServiceProvider, hc.a_2<DatabaseService> databaseServiceProvider) {
    return new PowerRepository(networkServiceProvider, preferencesServiceProvider, databaseServiceProvider);
  }

  public static PowerInteractor newInstance(DailyPowerRepository networkService, PreferencesService preferencesService, DatabaseService databaseService) {
    return new PowerInteractor(networkService, preferencesService, databaseService);
  }

  @Override
  public PowerInteractor get() {
    return newInstance(networkServiceProvider.get(), preferencesServiceProvider.get(), databaseServiceProvider.get());
  }
}
