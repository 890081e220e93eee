/*
 * Dagger factory that supplies NutritionUseCase instances from billing, nutrition and premium
 * repository providers. get() resolves each provider at call time and hands the three results to
 * the static provide(). provide() constructs a fresh use case every time, so no instance is cached
 * here.
 */
package app.di3;

import app.data.BillingRepository;
import app.data.NutritionRepository;
import app.data.PremiumRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProgramFactory implements Factory<NutritionUseCase> {
    private final Provider<BillingRepository> billingRepositoryProvider;
    private final Provider<NutritionRepository> nutritionRepositoryProvider;
    private final Provider<PremiumRepository> premiumRepositoryProvider;

    public ProgramFactory(Provider<BillingRepository> billingRepositoryProvider, Provider<NutritionRepository> nutritionRepositoryProvider, Provider<PremiumRepository> premiumRepositoryProvider) {
        this.billingRepositoryProvider = billingRepositoryProvider;
        this.nutritionRepositoryProvider = nutritionRepositoryProvider;
        this.premiumRepositoryProvider = premiumRepositoryProvider;
    }

    /**
     * Only stores the providers; none of them is resolved until get() runs.
     */
    public static ProgramFactory create(Provider<BillingRepository> billingRepositoryProvider, Provider<NutritionRepository> nutritionRepositoryProvider, Provider<PremiumRepository> premiumRepositoryProvider) {
        return new ProgramFactory(billingRepositoryProvider, nutritionRepositoryProvider, premiumRepositoryProvider);
    }

    public static NutritionUseCase provide(BillingRepository billingRepository, NutritionRepository nutritionRepository, PremiumRepository premiumRepository) {
        return new NutritionUseCase(billingRepository, nutritionRepository, premiumRepository);
    }

    @Override // Factory
    public NutritionUseCase get() {
        // Providers are read in billing, nutrition, premium order, matching the NutritionUseCase
        // constructor. Because the three types differ, reordering the arguments would fail to
        // compile rather than silently mixing them up.
        return provide(this.billingRepositoryProvider.get(), this.nutritionRepositoryProvider.get(), this.premiumRepositoryProvider.get());
    }
}
