package app.di3;

import app.data.BillingRepository;
import app.data.NutritionRepository;
import app.data.PremiumRepository;

/**
 * Builds a NutritionUseCase from the billing, nutrition and premium providers. Every get() creates
 * a new instance.
 */
public final class ProgramFactory implements gb.b_2<NutritionUseCase> {
    private final hc.a_2<BillingRepository> billingRepositoryProvider;
    private final hc.a_2<NutritionRepository> nutritionRepositoryProvider;
    private final hc.a_2<PremiumRepository> premiumRepositoryProvider;

    public ProgramFactory(hc.a_2<BillingRepository> billingRepositoryProvider, hc.a_2<NutritionRepository> nutritionRepositoryProvider, hc.a_2<PremiumRepository> premiumRepositoryProvider) {
        this.billingRepositoryProvider = billingRepositoryProvider;
        this.nutritionRepositoryProvider = nutritionRepositoryProvider;
        this.premiumRepositoryProvider = premiumRepositoryProvider;
    }

    public static ProgramFactory create(hc.a_2<BillingRepository> billingRepositoryProvider, hc.a_2<NutritionRepository> nutritionRepositoryProvider, hc.a_2<PremiumRepository> premiumRepositoryProvider) {
        return new ProgramFactory(billingRepositoryProvider, nutritionRepositoryProvider, premiumRepositoryProvider);
    }

    /**
     * Static, so code that already holds the repositories can build the use case without a
     * factory.
     */
    public static NutritionUseCase provide(BillingRepository billingRepository, NutritionRepository nutritionRepository, PremiumRepository premiumRepository) {
        return new NutritionUseCase(billingRepository, nutritionRepository, premiumRepository);
    }

    @Override // gb.b_2
    public NutritionUseCase get() {
        // All three providers are resolved again on every call, in constructor argument order.
        return provide(this.billingRepositoryProvider.get(), this.nutritionRepositoryProvider.get(), this.premiumRepositoryProvider.get());
    }
}
