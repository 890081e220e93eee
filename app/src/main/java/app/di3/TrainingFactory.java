package app.di3;

import app.data.BillingRepository;
import app.data.PremiumRepository;
import app.data.ReasonRepository;

/**
 * Builds a ReasonSubscriptionUseCase from the reason, billing and premium providers. Every get()
 * returns a new instance.
 */
public final class TrainingFactory implements gb.b_2<ReasonSubscriptionUseCase> {
    private final hc.a_2<ReasonRepository> reasonRepositoryProvider;
    private final hc.a_2<BillingRepository> billingRepositoryProvider;
    private final hc.a_2<PremiumRepository> premiumRepositoryProvider;

    public TrainingFactory(hc.a_2<ReasonRepository> reasonRepositoryProvider, hc.a_2<BillingRepository> billingRepositoryProvider, hc.a_2<PremiumRepository> premiumRepositoryProvider) {
        this.reasonRepositoryProvider = reasonRepositoryProvider;
        this.billingRepositoryProvider = billingRepositoryProvider;
        this.premiumRepositoryProvider = premiumRepositoryProvider;
    }

    public static TrainingFactory create(hc.a_2<ReasonRepository> reasonRepositoryProvider, hc.a_2<BillingRepository> billingRepositoryProvider, hc.a_2<PremiumRepository> premiumRepositoryProvider) {
        return new TrainingFactory(reasonRepositoryProvider, billingRepositoryProvider, premiumRepositoryProvider);
    }

    /**
     * Static, so code that already holds the repositories can build the use case without a
     * factory.
     */
    public static ReasonSubscriptionUseCase provide(ReasonRepository trainingRepository, BillingRepository billingRepository, PremiumRepository premiumRepository) {
        return new ReasonSubscriptionUseCase(trainingRepository, billingRepository, premiumRepository);
    }

    @Override // gb.b_2
    public ReasonSubscriptionUseCase get() {
        // All three providers are resolved again on every call, in constructor argument order.
        return provide(this.reasonRepositoryProvider.get(), this.billingRepositoryProvider.get(), this.premiumRepositoryProvider.get());
    }
}
