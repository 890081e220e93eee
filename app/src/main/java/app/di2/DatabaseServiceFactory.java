/*
 * Produces the DatabaseService binding. Each get() resolves an InMemoryDataCache, then
 * provideInstance leaves construction to ApplicationModule and rejects a null result.
 */
package app.di2;

import data.cache.DatabaseService;
import data.cache.InMemoryDataCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds a DatabaseService through ApplicationModule from an InMemoryDataCache pulled on each get().
 */
public final class DatabaseServiceFactory implements Factory<DatabaseService> {
  private final ApplicationModule module;

  private final Provider<InMemoryDataCache> provider;

  public DatabaseServiceFactory(ApplicationModule module, Provider<InMemoryDataCache> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public DatabaseService get() {
    return provideInstance(module, provider.get());
  }

  /**
   * Static, so a caller that already holds a cache can build the service without a provider. The
   * module call and the null check are the only work done here.
   */
  public static DatabaseService provideInstance(ApplicationModule module,
      InMemoryDataCache cache) {
    return Preconditions.checkNotNullFromProvides(module.provideDatabaseService(cache));
  }

  public static DatabaseServiceFactory create(ApplicationModule module,
      Provider<InMemoryDataCache> provider) {
    return new DatabaseServiceFactory(module, provider);
  }
}
