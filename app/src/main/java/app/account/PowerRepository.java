package app.account;

import app.api.DailyPowerRepository;
import app.auth2.PreferencesService;
import data.cache.DatabaseService;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new PowerInteractor on every get(), from the providers of its constructor arguments.
 */
public final class PowerRepository implements Factory<PowerInteractor> {
  private final Provider<DailyPowerRepository> networkServiceProvider;
  private final Provider<PreferencesService> preferencesServiceProvider;
  private final Provider<DatabaseService> databaseServiceProvider;

  public PowerRepository(Provider<DailyPowerRepository> networkServiceProvider, Provider<PreferencesService> preferencesServiceProvider, Provider<DatabaseService> databaseServiceProvider) {
    this.networkServiceProvider = networkServiceProvider;
    this.preferencesServiceProvider = preferencesServiceProvider;
    this.databaseServiceProvider = databaseServiceProvider;
  }

  public static PowerRepository create(Provider<DailyPowerRepository> networkServiceProvider, Provider<PreferencesService> preferencesServiceProvider, Provider<DatabaseService> databaseServiceProvider) {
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
