/*
 * Supplies WorkoutRepositoryImpl instances to Dagger. get() asks each of the three providers for a
 * current value and passes the values, in constructor order, to newInstance, which does the
 * construction. No instance is kept here, so whether callers share one repository depends on how
 * this factory is scoped where it is bound.
 */
package app.account;

import app.api.DailyPowerRepository;
import app.auth2.PreferencesService;
import data.cache.DatabaseService;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new WorkoutRepositoryImpl on every get(), from the providers of its constructor arguments.
 */
public final class WorkoutRepositoryImplFactory implements Factory<WorkoutRepositoryImpl> {
  /**
   * Supplies the DailyPowerRepository that becomes the repository's first constructor argument.
   */
  private final Provider<DailyPowerRepository> networkServiceProvider;
  private final Provider<PreferencesService> preferencesServiceProvider;
  private final Provider<DatabaseService> databaseServiceProvider;

  public WorkoutRepositoryImplFactory(Provider<DailyPowerRepository> networkServiceProvider, Provider<PreferencesService> preferencesServiceProvider, Provider<DatabaseService> databaseServiceProvider) {
    this.networkServiceProvider = networkServiceProvider;
    this.preferencesServiceProvider = preferencesServiceProvider;
    this.databaseServiceProvider = databaseServiceProvider;
  }

  public static WorkoutRepositoryImplFactory create(Provider<DailyPowerRepository> networkServiceProvider, Provider<PreferencesService> preferencesServiceProvider, Provider<DatabaseService> databaseServiceProvider) {
    return new WorkoutRepositoryImplFactory(networkServiceProvider, preferencesServiceProvider, databaseServiceProvider);
  }

  /**
   * Builds the repository straight from ready dependencies. get() also goes through it, so
   * construction happens in one place.
   */
  public static WorkoutRepositoryImpl newInstance(DailyPowerRepository networkService, PreferencesService preferencesService, DatabaseService databaseService) {
    return new WorkoutRepositoryImpl(networkService, preferencesService, databaseService);
  }

  @Override
  public WorkoutRepositoryImpl get() {
    return newInstance(networkServiceProvider.get(), preferencesServiceProvider.get(), databaseServiceProvider.get());
  }
}
