package app.di2;

import app.api.DailyPowerRepository;
import app.api.RemoteApiRepository;

/**
 * Builds the returned repository through NetworkModule from a RemoteApiRepository pulled on each
 * get().
 */
public final class DailyPowerRepositoryFactory implements gb.b_2<DailyPowerRepository> {
  private final NetworkModule module;

  private final hc.a_2<RemoteApiRepository> provider;

  public DailyPowerRepositoryFactory(NetworkModule module, hc.a_2<RemoteApiRepository> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public DailyPowerRepository get() {
    return provideInstance(module, provider.get());
  }

  /**
   * Static, so callers holding a RemoteApiRepository can build one without the factory.
   */
  public static DailyPowerRepository provideInstance(NetworkModule module,
      RemoteApiRepository repository) {
    return gb.d_2.e(module.provideDailyPowerRepository(repository));
  }

  public static DailyPowerRepositoryFactory create(NetworkModule module,
      hc.a_2<RemoteApiRepository> provider) {
    return new DailyPowerRepositoryFactory(module, provider);
  }
}
