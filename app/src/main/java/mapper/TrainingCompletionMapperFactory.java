package mapper;

import app.mapper.TrainingCompletionMapper;

public final class TrainingCompletionMapperFactory implements gb.b_2<TrainingCompletionMapper> {
    private static final TrainingCompletionMapperFactory INSTANCE = new TrainingCompletionMapperFactory();

    public static TrainingCompletionMapperFactory create() {
        return INSTANCE;
    }

    public static TrainingCompletionMapper newInstance() {
        return new TrainingCompletionMapper();
    }

    @Override
    public TrainingCompletionMapper get() {
        return newInstance();
    }
}
