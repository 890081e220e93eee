/*
 * Adapts the concrete BillingRepositoryImpl to the BillingRepository type: get() pulls the
 * implementation from its provider, and provideInstance passes it to
 * CoreModule.provideBillingRepository. The factory keeps no result, so what each get() returns
 * depends on the provider and the module.
 */
package app.di2;

import app.data.BillingRepository;
import com.dravera.dailypower.data.billing.BillingRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Turns a BillingRepositoryImpl from the provider into a BillingRepository through CoreModule.
 */
public final class BillingRepositoryFactory implements Factory<BillingRepository> {
  private final CoreModule module;

  /**
   * Not read in the constructor; the implementation is fetched only when get() runs.
   */
  private final Provider<BillingRepositoryImpl> provider;

  public BillingRepositoryFactory(CoreModule module, Provider<BillingRepositoryImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public BillingRepository get() {
    return provideInstance(module, provider.get());
  }

  public static BillingRepository provideInstance(CoreModule module,
      BillingRepositoryImpl impl) {
    // The result passes through Preconditions.checkNotNullFromProvides before it reaches the caller.
    return Preconditions.checkNotNullFromProvides(module.provideBillingRepository(impl));
  }

  public static BillingRepositoryFactory create(CoreModule module,
      Provider<BillingRepositoryImpl> provider) {
    return new BillingRepositoryFactory(module, provider);
  }
}
