/*
 * Dagger's provider for TrainingCompletionMapper. Nothing is injected into the mapper, so one
 * shared factory is enough, but each get or newInstance call still constructs a separate mapper.
 */
package mapper;

import app.mapper.TrainingCompletionMapper;

import dagger.internal.Factory;

public final class TrainingCompletionMapperFactory implements Factory<TrainingCompletionMapper> {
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
