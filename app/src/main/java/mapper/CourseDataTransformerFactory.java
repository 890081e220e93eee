/*
 * Dagger factory for CourseDataTransformer, whose only dependency is a PlanModelMapper. get()
 * pulls a mapper from the provider and builds a new transformer, while newInstance takes a mapper
 * that is already resolved.
 */
package mapper;

import app.mapper.CourseDataTransformer;
import app.mapper.PlanModelMapper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CourseDataTransformerFactory implements Factory<CourseDataTransformer> {
    /**
     * Read once per get(), so the provider's scoping decides whether the mappers are shared.
     */
    private final Provider<PlanModelMapper> planModelMapperProvider;

    public CourseDataTransformerFactory(Provider<PlanModelMapper> planModelMapperProvider) {
        this.planModelMapperProvider = planModelMapperProvider;
    }

    public static CourseDataTransformerFactory create(Provider<PlanModelMapper> planModelMapperProvider) {
        return new CourseDataTransformerFactory(planModelMapperProvider);
    }

    public static CourseDataTransformer newInstance(PlanModelMapper planModelMapper) {
        return new CourseDataTransformer(planModelMapper);
    }

    @Override
    public CourseDataTransformer get() {
        return newInstance(planModelMapperProvider.get());
    }
}
