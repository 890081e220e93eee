/*
 * Dagger factory for ExerciseSetTransformer, which needs nothing injected: one static factory
 * serves every create call, and each get builds a new transformer.
 */
package mapper;

import app.mapper.ExerciseSetTransformer;

import dagger.internal.Factory;

public final class ExerciseSetTransformerFactory implements Factory<ExerciseSetTransformer> {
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
