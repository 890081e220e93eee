/*
 * Supplies PlannerRepositoryImpl to a Dagger graph. It holds three providers and resolves them
 * only inside get(), so every repository is built from services provided at that moment.
 */
package app.account;

import app.api.DailyPowerRepository;
import app.auth2.PreferencesService;
import data.cache.DatabaseService;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new PlannerRepositoryImpl on every get(), from the providers of its constructor arguments.
 */
public final class PlannerRepositoryImplFactory implements Factory<PlannerRepositoryImpl> {
  /**
   * The order network, preferences, database matches the PlannerRepositoryImpl constructor, and
   * every method here keeps it.
   */
  private final Provider<DailyPowerRepository> networkServiceProvider;
  private final Provider<PreferencesService> preferencesServiceProvider;
  private final Provider<DatabaseService> databaseServiceProvider;

  public PlannerRepositoryImplFactory(Provider<DailyPowerRepository> networkServiceProvider, Provider<PreferencesService> preferencesServiceProvider, Provider<DatabaseService> databaseServiceProvider) {
    this.networkServiceProvider = networkServiceProvider;
    this.preferencesServiceProvider = preferencesServiceProvider;
    this.databaseServiceProvider = databaseServiceProvider;
  }

  /**
   * Entry point for generated component code. It resolves nothing.
   */
  public static PlannerRepositoryImplFactory create(Provider<DailyPowerRepository> networkServiceProvider, Provider<PreferencesService> preferencesServiceProvider, Provider<DatabaseService> databaseServiceProvider) {
    return new PlannerRepositoryImplFactory(networkServiceProvider, preferencesServiceProvider, databaseServiceProvider);
  }

  /**
   * Builds the repository from services that are already resolved. get() routes through here, so
   * both paths construct it the same way.
   */
  public static PlannerRepositoryImpl newInstance(DailyPowerRepository networkService, PreferencesService preferencesService, DatabaseService databaseService) {
    return new PlannerRepositoryImpl(networkService, preferencesService, databaseService);
  }

  @Override
  public PlannerRepositoryImpl get() {
    // Each provider is asked once per call, left to right. No instance is kept, so each get()
    // yields a repository with its own mission flag.
    return newInstance(networkServiceProvider.get(), preferencesServiceProvider.get(), databaseServiceProvider.get());
  }
}
