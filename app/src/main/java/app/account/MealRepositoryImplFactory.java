/*
 * Supplies MealRepositoryImpl to a Dagger graph. Its three providers are resolved only when get()
 * runs, so every repository receives freshly provided services.
 */
package app.account;

import app.api.DailyPowerRepository;
import app.auth2.PreferencesService;
import data.cache.DatabaseService;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new MealRepositoryImpl on every get(), from the providers of its constructor arguments.
 */
public final class MealRepositoryImplFactory implements Factory<MealRepositoryImpl> {
  /**
   * The constructor order here is network, preferences, database, and newInstance and get() keep
   * that order.
   */
  private final Provider<DailyPowerRepository> networkServiceProvider;
  private final Provider<PreferencesService> preferencesServiceProvider;
  private final Provider<DatabaseService> databaseServiceProvider;

  public MealRepositoryImplFactory(Provider<DailyPowerRepository> networkServiceProvider, Provider<PreferencesService> preferencesServiceProvider, Provider<DatabaseService> databaseServiceProvider) {
    this.networkServiceProvider = networkServiceProvider;
    this.preferencesServiceProvider = preferencesServiceProvider;
    this.databaseServiceProvider = databaseServiceProvider;
  }

  /**
   * Used by generated component code. It stores the providers without resolving them.
   */
  public static MealRepositoryImplFactory create(Provider<DailyPowerRepository> networkServiceProvider, Provider<PreferencesService> preferencesServiceProvider, Provider<DatabaseService> databaseServiceProvider) {
    return new MealRepositoryImplFactory(networkServiceProvider, preferencesServiceProvider, databaseServiceProvider);
  }

  /**
   * Constructs the repository directly from services that are already resolved. get() passes
   * through here.
   */
  public static MealRepositoryImpl newInstance(DailyPowerRepository networkService, PreferencesService preferencesService, DatabaseService databaseService) {
    return new MealRepositoryImpl(networkService, preferencesService, databaseService);
  }

  @Override
  public MealRepositoryImpl get() {
    // Each provider is called once, left to right. Nothing is cached, so two get() calls give two
    // separate repositories.
    return newInstance(networkServiceProvider.get(), preferencesServiceProvider.get(), databaseServiceProvider.get());
  }
}
