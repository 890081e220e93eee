/*
 * Produces a PreferenceStore from an AuthRepositoryImpl: get() resolves the repository through its
 * provider and provideInstance passes it to ApplicationModule.providePreferenceStore, throwing a
 * NullPointerException if the module returns null.
 */
package app.di2;

import app.account.AuthRepositoryImpl;
import app.data.PreferenceStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds a PreferenceStore through ApplicationModule from an AuthRepositoryImpl pulled on each get().
 */
public final class PreferenceStoreFactory implements Factory<PreferenceStore> {
  private final ApplicationModule module;

  /**
   * Queried once per get() and not in the constructor, so the repository is obtained only when a
   * store is requested.
   */
  private final Provider<AuthRepositoryImpl> provider;

  public PreferenceStoreFactory(ApplicationModule module, Provider<AuthRepositoryImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public PreferenceStore get() {
    return provideInstance(module, provider.get());
  }

  /**
   * Takes the concrete AuthRepositoryImpl, not an interface, as its parameter.
   */
  public static PreferenceStore provideInstance(ApplicationModule module,
      AuthRepositoryImpl repository) {
    return Preconditions.checkNotNullFromProvides(module.providePreferenceStore(repository));
  }

  /**
   * Equivalent to calling the constructor.
   */
  public static PreferenceStoreFactory create(ApplicationModule module,
      Provider<AuthRepositoryImpl> provider) {
    return new PreferenceStoreFactory(module, provider);
  }
}
