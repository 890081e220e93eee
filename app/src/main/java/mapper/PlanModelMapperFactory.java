package mapper;

import app.mapper.PlanModelMapper;

public final class PlanModelMapperFactory implements gb.b_2<PlanModelMapper> {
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
