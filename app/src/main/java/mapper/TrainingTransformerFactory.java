package mapper;

import app.mapper.TrainingTransformer;

public final class TrainingTransformerFactory implements gb.b_2<TrainingTransformer> {
    private static final TrainingTransformerFactory INSTANCE = new TrainingTransformerFactory();

    public static TrainingTransformerFactory create() {
        return INSTANCE;
    }

    public static TrainingTransformer newInstance() {
        return new TrainingTransformer();
    }

    @Override
    public TrainingTransformer get() {
        return newInstance();
    }
}
