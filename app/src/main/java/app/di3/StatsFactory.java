/*
 * Dagger factory for the subscription-status use case: create() and the constructor only store the
 * billing and premium providers. get() resolves both and passes them to provide(), which calls the
 * SubscriptionStatusUseCase constructor in that argument order.
 */
package app.di3;

import app.data.BillingRepository;
import app.data.PremiumRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a SubscriptionStatusUseCase from the billing and premium providers. Every get() returns a
 * new instance.
 */
public final class StatsFactory implements Factory<SubscriptionStatusUseCase> {
    /**
     * Both providers stay unresolved until get(), so constructing the factory creates no
     * repository.
     */
    private final Provider<BillingRepository> billingRepositoryProvider;
    private final Provider<PremiumRepository> premiumRepositoryProvider;

    public StatsFactory(Provider<BillingRepository> billingRepositoryProvider, Provider<PremiumRepository> premiumRepositoryProvider) {
        this.billingRepositoryProvider = billingRepositoryProvider;
        this.premiumRepositoryProvider = premiumRepositoryProvider;
    }

    public static StatsFactory create(Provider<BillingRepository> billingRepositoryProvider, Provider<PremiumRepository> premiumRepositoryProvider) {
        return new StatsFactory(billingRepositoryProvider, premiumRepositoryProvider);
    }

    /**
     * Static, so code that already holds both repositories can build the use case without the
     * factory; the differing parameter types stop a swapped call from compiling.
     */
    public static SubscriptionStatusUseCase provide(BillingRepository billingRepository, PremiumRepository premiumRepository) {
        return new SubscriptionStatusUseCase(billingRepository, premiumRepository);
    }

    @Override // Factory
    public SubscriptionStatusUseCase get() {
        // Both providers are resolved again on each call, billing first.
        return provide(this.billingRepositoryProvider.get(), this.premiumRepositoryProvider.get());
    }
}
