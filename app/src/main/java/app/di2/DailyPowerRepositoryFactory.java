/*
 * Supplies the DailyPowerRepository built by NetworkModule. get() takes a RemoteApiRepository from
 * its provider and passes it to provideInstance, which wraps the module's result in a null check.
 */
package app.di2;

import app.api.DailyPowerRepository;
import app.api.RemoteApiRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DailyPowerRepositoryFactory implements Factory<DailyPowerRepository> {
  private final NetworkModule module;

  private final Provider<RemoteApiRepository> provider;

  public DailyPowerRepositoryFactory(NetworkModule module, Provider<RemoteApiRepository> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public DailyPowerRepository get() {
    return provideInstance(module, provider.get());
  }

  public static DailyPowerRepository provideInstance(NetworkModule module,
      RemoteApiRepository repository) {
    // Throws NullPointerException if provideDailyPowerRepository returns null, so dependents never
    // receive null.
    return Preconditions.checkNotNullFromProvides(module.provideDailyPowerRepository(repository));
  }

  /**
   * Static entry point that wires a module and provider without calling the constructor directly.
   */
  public static DailyPowerRepositoryFactory create(NetworkModule module,
      Provider<RemoteApiRepository> provider) {
    return new DailyPowerRepositoryFactory(module, provider);
  }
}
