package app.di2;

import app.data.BillingRepository;
import com.dravera.dailypower.data.billing.BillingRepositoryImpl;

/**
 * Turns a BillingRepositoryImpl from the provider into a BillingRepository through CoreModule.
 */
public final class BillingRepositoryFactory implements gb.b_2<BillingRepository> {
  private final CoreModule module;

  private final hc.a_2<BillingRepositoryImpl> provider;

  public BillingRepositoryFactory(CoreModule module, hc.a_2<BillingRepositoryImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public BillingRepository get() {
    return provideInstance(module, provider.get());
  }

  public static BillingRepository provideInstance(CoreModule module,
      BillingRepositoryImpl impl) {
    // The result passes through gb.d_2.e before it reaches the caller.
    return gb.d_2.e(module.provideBillingRepository(impl));
  }

  public static BillingRepositoryFactory create(CoreModule module,
      hc.a_2<BillingRepositoryImpl> provider) {
    return new BillingRepositoryFactory(module, provider);
  }
}
