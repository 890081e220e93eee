/*
 * Supplies TrainingTransformer instances: with no dependencies the factory is one static object
 * from create, and every get makes a new transformer.
 */
package mapper;

import app.mapper.TrainingTransformer;

import dagger.internal.Factory;

public final class TrainingTransformerFactory implements Factory<TrainingTransformer> {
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
