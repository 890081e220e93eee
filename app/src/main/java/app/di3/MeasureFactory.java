package app.di3;

import app.data.PlannerRepository;

/**
 * Builds a PlannerUseCase from the planner repository provider. Every get() creates a new
 * instance.
 */
public final class MeasureFactory implements gb.b_2<PlannerUseCase> {
    private final hc.a_2<PlannerRepository> plannerRepositoryProvider;

    public MeasureFactory(hc.a_2<PlannerRepository> plannerRepositoryProvider) {
        this.plannerRepositoryProvider = plannerRepositoryProvider;
    }

    public static MeasureFactory create(hc.a_2<PlannerRepository> plannerRepositoryProvider) {
        return new MeasureFactory(plannerRepositoryProvider);
    }

    public static PlannerUseCase provide(PlannerRepository measureRepository) {
        return new PlannerUseCase(measureRepository);
    }

    @Override // gb.b_2
    public PlannerUseCase get() {
        return provide(this.plannerRepositoryProvider.get());
    }
}
