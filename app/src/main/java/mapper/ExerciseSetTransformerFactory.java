package mapper;

import app.mapper.ExerciseSetTransformer;

public final class ExerciseSetTransformerFactory implements gb.b_2<ExerciseSetTransformer> {
    private static final ExerciseSetTransformerFactory INSTANCE = new ExerciseSetTransformerFactory();

    public static ExerciseSetTransformerFactory create() {
        return INSTANCE;
    }

    public static ExerciseSetTransformer newInstance() {
        return new ExerciseSetTransformer();
    }

    @Override
    public ExerciseSetTransformer get() {
        return newInstance();
    }
}
