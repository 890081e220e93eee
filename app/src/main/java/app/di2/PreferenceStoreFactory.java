package app.di2;

import app.account.AuthRepositoryImpl;
import app.data.PreferenceStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds a PreferenceStore through AppModule2 from an AuthRepositoryImpl pulled on each get().
 */
public final class PreferenceStoreFactory implements Factory<PreferenceStore> {
  private final AppModule2 module;

  private final Provider<AuthRepositoryImpl> provider;

  public PreferenceStoreFactory(AppModule2 module, Provider<AuthRepositoryImpl> provider) {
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
  public static PreferenceStore provideInstance(AppModule2 module,
      AuthRepositoryImpl repository) {
    return Preconditions.checkNotNullFromProvides(module.providePreferenceStore(repository));
  }

  public static PreferenceStoreFactory create(AppModule2 module,
      Provider<AuthRepositoryImpl> provider) {
    return new PreferenceStoreFactory(module, provider);
  }
}
