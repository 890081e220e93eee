package app.di3;

import app.data.BillingRepository;
import app.data.PremiumRepository;
import app.data.WorkoutRepository;

/**
 * Builds a CourseProgressUseCase from three providers. Every get() creates a new instance and
 * nothing is cached here.
 */
public final class PlanFactory implements gb.b_2<CourseProgressUseCase> {
    private final hc.a_2<WorkoutRepository> workoutRepositoryProvider;
    private final hc.a_2<BillingRepository> billingRepositoryProvider;
    private final hc.a_2<PremiumRepository> premiumRepositoryProvider;

    public PlanFactory(hc.a_2<WorkoutRepository> workoutRepositoryProvider, hc.a_2<BillingRepository> billingRepositoryProvider, hc.a_2<PremiumRepository> premiumRepositoryProvider) {
        this.workoutRepositoryProvider = workoutRepositoryProvider;
        this.billingRepositoryProvider = billingRepositoryProvider;
        this.premiumRepositoryProvider = premiumRepositoryProvider;
    }

    public static PlanFactory create(hc.a_2<WorkoutRepository> workoutRepositoryProvider, hc.a_2<BillingRepository> billingRepositoryProvider, hc.a_2<PremiumRepository> premiumRepositoryProvider) {
        return new PlanFactory(workoutRepositoryProvider, billingRepositoryProvider, premiumRepositoryProvider);
    }

    /**
     * Static, so code that already holds the repositories can build the use case without a
     * factory.
     */
    public static CourseProgressUseCase provide(WorkoutRepository workoutRepository, BillingRepository billingRepository, PremiumRepository premiumRepository) {
        return new CourseProgressUseCase(workoutRepository, billingRepository, premiumRepository);
    }

    @Override // gb.b_2
    public CourseProgressUseCase get() {
        // All three providers are resolved again on every call, in constructor argument order.
        return provide(this.workoutRepositoryProvider.get(), this.billingRepositoryProvider.get(), this.premiumRepositoryProvider.get());
    }
}
