/*
 * Dagger factory for the planner use case: the constructor only stores the repository provider,
 * and each get() fetches a PlannerRepository from it and hands that to provide(), which calls the
 * use-case constructor.
 */
package app.di3;

import app.data.PlannerRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a PlannerUseCase from the planner repository provider. Every get() creates a new
 * instance.
 */
public final class MeasureFactory implements Factory<PlannerUseCase> {
    private final Provider<PlannerRepository> plannerRepositoryProvider;

    public MeasureFactory(Provider<PlannerRepository> plannerRepositoryProvider) {
        this.plannerRepositoryProvider = plannerRepositoryProvider;
    }

    public static MeasureFactory create(Provider<PlannerRepository> plannerRepositoryProvider) {
        return new MeasureFactory(plannerRepositoryProvider);
    }

    /**
     * Static, so code that already holds a repository can build the use case without a factory.
     */
    public static PlannerUseCase provide(PlannerRepository measureRepository) {
        return new PlannerUseCase(measureRepository);
    }

    @Override // Factory
    public PlannerUseCase get() {
        return provide(this.plannerRepositoryProvider.get());
    }
}
