package app.di2;

import app.account.AuthRepositoryImpl;
import app.data.PreferenceStore;

/**
 * Builds a PreferenceStore through AppModule2 from an AuthRepositoryImpl pulled on each get().
 */
public final class PreferenceStoreFactory implements gb.b_2<PreferenceStore> {
  private final AppModule2 module;

  private final hc.a_2<AuthRepositoryImpl> provider;

  public PreferenceStoreFactory(AppModule2 module, hc.a_2<AuthRepositoryImpl> provider) {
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
    return gb.d_2.e(module.providePreferenceStore(repository));
  }

  public static PreferenceStoreFactory create(AppModule2 module,
      hc.a_2<AuthRepositoryImpl> provider) {
    return new PreferenceStoreFactory(module, provider);
  }
}
