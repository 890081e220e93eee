package app.di2;

import data.cache.DatabaseService;
import data.cache.InMemoryDataCache;

/**
 * Builds a DatabaseService through AppModule2 from an InMemoryDataCache pulled on each get().
 */
public final class DatabaseServiceFactory implements gb.b_2<DatabaseService> {
  private final AppModule2 module;

  private final hc.a_2<InMemoryDataCache> provider;

  public DatabaseServiceFactory(AppModule2 module, hc.a_2<InMemoryDataCache> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public DatabaseService get() {
    return provideInstance(module, provider.get());
  }

  /**
   * Static entry point for callers that already hold the cache.
   */
  public static DatabaseService provideInstance(AppModule2 module,
      InMemoryDataCache cache) {
    return gb.d_2.e(module.provideDatabaseService(cache));
  }

  public static DatabaseServiceFactory create(AppModule2 module,
      hc.a_2<InMemoryDataCache> provider) {
    return new DatabaseServiceFactory(module, provider);
  }
}
