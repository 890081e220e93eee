package mapper;

import app.mapper.TrainingCategoryMapper;

public final class TrainingCategoryMapperFactory implements gb.b_2<TrainingCategoryMapper> {
    private static final TrainingCategoryMapperFactory INSTANCE = new TrainingCategoryMapperFactory();

    public static TrainingCategoryMapperFactory create() {
        return INSTANCE;
    }

    public static TrainingCategoryMapper newInstance() {
        return new TrainingCategoryMapper();
    }

    @Override
    public TrainingCategoryMapper get() {
        return newInstance();
    }
}
