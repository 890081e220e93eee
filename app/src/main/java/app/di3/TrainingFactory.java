/*
 * Dagger factory that supplies ReasonSubscriptionUseCase instances from reason, billing and
 * premium repository providers. get() resolves each provider at call time and hands the results to
 * the static provide(). provide() constructs a new use case on every call, so nothing is cached
 * here.
 */
package app.di3;

import app.data.BillingRepository;
import app.data.PremiumRepository;
import app.data.ReasonRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TrainingFactory implements Factory<ReasonSubscriptionUseCase> {
    private final Provider<ReasonRepository> reasonRepositoryProvider;
    private final Provider<BillingRepository> billingRepositoryProvider;
    private final Provider<PremiumRepository> premiumRepositoryProvider;

    public TrainingFactory(Provider<ReasonRepository> reasonRepositoryProvider, Provider<BillingRepository> billingRepositoryProvider, Provider<PremiumRepository> premiumRepositoryProvider) {
        this.reasonRepositoryProvider = reasonRepositoryProvider;
        this.billingRepositoryProvider = billingRepositoryProvider;
        this.premiumRepositoryProvider = premiumRepositoryProvider;
    }

    /**
     * Only stores the providers; none of them is resolved until get() runs.
     */
    public static TrainingFactory create(Provider<ReasonRepository> reasonRepositoryProvider, Provider<BillingRepository> billingRepositoryProvider, Provider<PremiumRepository> premiumRepositoryProvider) {
        return new TrainingFactory(reasonRepositoryProvider, billingRepositoryProvider, premiumRepositoryProvider);
    }

    public static ReasonSubscriptionUseCase provide(ReasonRepository trainingRepository, BillingRepository billingRepository, PremiumRepository premiumRepository) {
        return new ReasonSubscriptionUseCase(trainingRepository, billingRepository, premiumRepository);
    }

    @Override // Factory
    public ReasonSubscriptionUseCase get() {
        // Providers are read in reason, billing, premium order, matching the
        // ReasonSubscriptionUseCase constructor. The three types differ, so a reordering would
        // fail to compile instead of silently mixing repositories.
        return provide(this.reasonRepositoryProvider.get(), this.billingRepositoryProvider.get(), this.premiumRepositoryProvider.get());
    }
}
