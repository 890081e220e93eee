/*
 * Supplies ProfileRepositoryImpl to a Dagger graph. Its three providers are resolved lazily inside
 * get(), so every repository gets freshly provided services.
 */
package app.account;

import app.api.DailyPowerRepository;
import app.auth2.PreferencesService;
import data.cache.DatabaseService;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new ProfileRepositoryImpl on every get(), from the providers of its constructor arguments.
 */
public final class ProfileRepositoryImplFactory implements Factory<ProfileRepositoryImpl> {
  /**
   * The argument order here is preferences, network, database, unlike the other repository
   * factories. Because the types are distinct, an argument order that is mixed up fails to
   * compile.
   */
  private final Provider<PreferencesService> preferencesServiceProvider;
  private final Provider<DailyPowerRepository> networkServiceProvider;
  private final Provider<DatabaseService> databaseServiceProvider;

  public ProfileRepositoryImplFactory(Provider<PreferencesService> preferencesServiceProvider, Provider<DailyPowerRepository> networkServiceProvider, Provider<DatabaseService> databaseServiceProvider) {
    this.preferencesServiceProvider = preferencesServiceProvider;
    this.networkServiceProvider = networkServiceProvider;
    this.databaseServiceProvider = databaseServiceProvider;
  }

  /**
   * Used by generated component code. It stores the providers and resolves none of them.
   */
  public static ProfileRepositoryImplFactory create(Provider<PreferencesService> preferencesServiceProvider, Provider<DailyPowerRepository> networkServiceProvider, Provider<DatabaseService> databaseServiceProvider) {
    return new ProfileRepositoryImplFactory(preferencesServiceProvider, networkServiceProvider, databaseServiceProvider);
  }

  /**
   * Constructs the repository directly from services that are already resolved. get() routes
   * through here.
   */
  public static ProfileRepositoryImpl newInstance(PreferencesService preferencesService, DailyPowerRepository networkService, DatabaseService databaseService) {
    return new ProfileRepositoryImpl(preferencesService, networkService, databaseService);
  }

  @Override
  public ProfileRepositoryImpl get() {
    // Each provider is called once, left to right, and a new repository results every time.
    return newInstance(preferencesServiceProvider.get(), networkServiceProvider.get(), databaseServiceProvider.get());
  }
}
