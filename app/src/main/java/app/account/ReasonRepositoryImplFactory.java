/*
 * Supplies ReasonRepositoryImpl to a Dagger graph. Its three providers are resolved only when
 * get() runs, so every repository receives freshly provided services.
 */
package app.account;

import app.api.DailyPowerRepository;
import app.auth2.PreferencesService;
import data.cache.DatabaseService;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new ReasonRepositoryImpl on every get(), from the providers of its constructor arguments.
 */
public final class ReasonRepositoryImplFactory implements Factory<ReasonRepositoryImpl> {
  /**
   * The constructor order is network, preferences, database, and create, newInstance and get() all
   * keep it.
   */
  private final Provider<DailyPowerRepository> networkServiceProvider;
  private final Provider<PreferencesService> preferencesServiceProvider;
  private final Provider<DatabaseService> databaseServiceProvider;

  public ReasonRepositoryImplFactory(Provider<DailyPowerRepository> networkServiceProvider, Provider<PreferencesService> preferencesServiceProvider, Provider<DatabaseService> databaseServiceProvider) {
    this.networkServiceProvider = networkServiceProvider;
    this.preferencesServiceProvider = preferencesServiceProvider;
    this.databaseServiceProvider = databaseServiceProvider;
  }

  /**
   * Entry point for generated component code. It stores the providers without resolving them.
   */
  public static ReasonRepositoryImplFactory create(Provider<DailyPowerRepository> networkServiceProvider, Provider<PreferencesService> preferencesServiceProvider, Provider<DatabaseService> databaseServiceProvider) {
    return new ReasonRepositoryImplFactory(networkServiceProvider, preferencesServiceProvider, databaseServiceProvider);
  }

  /**
   * Constructs the repository from services that are already resolved. get() delegates here.
   */
  public static ReasonRepositoryImpl newInstance(DailyPowerRepository networkService, PreferencesService preferencesService, DatabaseService databaseService) {
    return new ReasonRepositoryImpl(networkService, preferencesService, databaseService);
  }

  @Override
  public ReasonRepositoryImpl get() {
    // Each provider is asked once, left to right. Nothing is cached, so two get() calls give two
    // separate repositories.
    return newInstance(networkServiceProvider.get(), preferencesServiceProvider.get(), databaseServiceProvider.get());
  }
}
