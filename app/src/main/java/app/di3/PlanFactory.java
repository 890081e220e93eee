/*
 * Dagger factory that builds a CourseProgressUseCase from workout, billing and premium repository
 * providers. get() pulls one instance from each provider and delegates to the static provide().
 * provide() constructs a new use case on every call, so this factory caches nothing itself.
 */
package app.di3;

import app.data.BillingRepository;
import app.data.PremiumRepository;
import app.data.WorkoutRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PlanFactory implements Factory<CourseProgressUseCase> {
    private final Provider<WorkoutRepository> workoutRepositoryProvider;
    private final Provider<BillingRepository> billingRepositoryProvider;
    private final Provider<PremiumRepository> premiumRepositoryProvider;

    public PlanFactory(Provider<WorkoutRepository> workoutRepositoryProvider, Provider<BillingRepository> billingRepositoryProvider, Provider<PremiumRepository> premiumRepositoryProvider) {
        this.workoutRepositoryProvider = workoutRepositoryProvider;
        this.billingRepositoryProvider = billingRepositoryProvider;
        this.premiumRepositoryProvider = premiumRepositoryProvider;
    }

    /**
     * Only stores the providers; none of them is resolved until get() runs.
     */
    public static PlanFactory create(Provider<WorkoutRepository> workoutRepositoryProvider, Provider<BillingRepository> billingRepositoryProvider, Provider<PremiumRepository> premiumRepositoryProvider) {
        return new PlanFactory(workoutRepositoryProvider, billingRepositoryProvider, premiumRepositoryProvider);
    }

    public static CourseProgressUseCase provide(WorkoutRepository workoutRepository, BillingRepository billingRepository, PremiumRepository premiumRepository) {
        return new CourseProgressUseCase(workoutRepository, billingRepository, premiumRepository);
    }

    @Override // Factory
    public CourseProgressUseCase get() {
        // Arguments follow the CourseProgressUseCase constructor order of workout, billing,
        // premium. Each get() asks the providers again, so whether instances are reused depends on
        // the providers, not on this class.
        return provide(this.workoutRepositoryProvider.get(), this.billingRepositoryProvider.get(), this.premiumRepositoryProvider.get());
    }
}
