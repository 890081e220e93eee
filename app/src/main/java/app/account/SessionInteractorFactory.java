package app.account;

import app.api.DailyPowerRepository;
import app.auth2.PreferencesService;
import data.cache.DatabaseService;

/**
 * Builds a new ReasonRepositoryImpl on every get(), from the providers of its constructor arguments.
 */
public final class SessionInteractorFactory implements gb.b_2<ReasonRepositoryImpl> {
  private final hc.a_2<DailyPowerRepository> networkServiceProvider;
  private final hc.a_2<PreferencesService> preferencesServiceProvider;
  private final hc.a_2<DatabaseService> databaseServiceProvider;

  public SessionInteractorFactory(hc.a_2<DailyPowerRepository> networkServiceProvider, hc.a_2<PreferencesService> preferencesServiceProvider, hc.a_2<DatabaseService> databaseServiceProvider) {
    this.networkServiceProvider = networkServiceProvider;
    this.preferencesServiceProvider = preferencesServiceProvider;
    this.databaseServiceProvider = databaseServiceProvider;
  }

  public static SessionInteractorFactory create(hc.a_2<DailyPowerRepository> networkServiceProvider, hc.a_2<PreferencesService> preferencesServiceProvider, hc.a_2<DatabaseService> databaseServiceProvider) {
    return new SessionInteractorFactory(networkServiceProvider, preferencesServiceProvider, databaseServiceProvider);
  }

  public static ReasonRepositoryImpl newInstance(DailyPowerRepository networkService, PreferencesService preferencesService, DatabaseService databaseService) {
    return new ReasonRepositoryImpl(networkService, preferencesService, databaseService);
  }

  @Override
  public ReasonRepositoryImpl get() {
    return newInstance(networkServiceProvider.get(), preferencesServiceProvider.get(), databaseServiceProvider.get());
  }
}
