package app.di3;

import app.data.BillingRepository;
import app.data.PremiumRepository;

/**
 * Builds a SubscriptionStatusUseCase from the billing and premium providers. Every get() returns a
 * new instance.
 */
public final class StatsFactory implements gb.b_2<SubscriptionStatusUseCase> {
    private final hc.a_2<BillingRepository> billingRepositoryProvider;
    private final hc.a_2<PremiumRepository> premiumRepositoryProvider;

    public StatsFactory(hc.a_2<BillingRepository> billingRepositoryProvider, hc.a_2<PremiumRepository> premiumRepositoryProvider) {
        this.billingRepositoryProvider = billingRepositoryProvider;
        this.premiumRepositoryProvider = premiumRepositoryProvider;
    }

    public static StatsFactory create(hc.a_2<BillingRepository> billingRepositoryProvider, hc.a_2<PremiumRepository> premiumRepositoryProvider) {
        return new StatsFactory(billingRepositoryProvider, premiumRepositoryProvider);
    }

    public static SubscriptionStatusUseCase provide(BillingRepository billingRepository, PremiumRepository premiumRepository) {
        return new SubscriptionStatusUseCase(billingRepository, premiumRepository);
    }

    @Override // gb.b_2
    public SubscriptionStatusUseCase get() {
        // Both providers are resolved again on each call, billing first.
        return provide(this.billingRepositoryProvider.get(), this.premiumRepositoryProvider.get());
    }
}
