/*
 * Supplies PlanModelMapper, which has no dependencies: create returns the single static factory
 * and get returns a new mapper on each call.
 */
package mapper;

import app.mapper.PlanModelMapper;

import dagger.internal.Factory;

public final class PlanModelMapperFactory implements Factory<PlanModelMapper> {
    private static final PlanModelMapperFactory INSTANCE = new PlanModelMapperFactory();

    public static PlanModelMapperFactory create() {
        return INSTANCE;
    }

    public static PlanModelMapper newInstance() {
        return new PlanModelMapper();
    }

    @Override
    public PlanModelMapper get() {
        return newInstance();
    }
}
