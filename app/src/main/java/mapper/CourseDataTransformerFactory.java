package mapper;

import app.mapper.CourseDataTransformer;
import app.mapper.PlanModelMapper;

public final class CourseDataTransformerFactory implements gb.b_2<CourseDataTransformer> {
    private final hc.a_2<PlanModelMapper> planModelMapperProvider;

    public CourseDataTransformerFactory(hc.a_2<PlanModelMapper> planModelMapperProvider) {
        this.planModelMapperProvider = planModelMapperProvider;
    }

    public static CourseDataTransformerFactory create(hc.a_2<PlanModelMapper> planModelMapperProvider) {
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
