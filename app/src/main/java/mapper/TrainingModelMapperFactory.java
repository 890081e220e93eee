/*
 * Builds TrainingModelMapper for Dagger from an Android Context and an ExerciseSetTransformer. The
 * two providers are stored at construction and read again on every get, so each mapper receives
 * whatever they return at that moment. newInstance serves callers that already hold both values.
 */
package mapper;

import android.content.Context;
import app.mapper.ExerciseSetTransformer;
import app.mapper.TrainingModelMapper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TrainingModelMapperFactory implements Factory<TrainingModelMapper> {
    /**
     * Whatever Context the graph binds is passed through unchanged; this factory does not pick
     * between application and activity contexts.
     */
    private final Provider<Context> contextProvider;
    private final Provider<ExerciseSetTransformer> exerciseSetTransformerProvider;

    public TrainingModelMapperFactory(Provider<Context> contextProvider, Provider<ExerciseSetTransformer> exerciseSetTransformerProvider) {
        this.contextProvider = contextProvider;
        this.exerciseSetTransformerProvider = exerciseSetTransformerProvider;
    }

    public static TrainingModelMapperFactory create(Provider<Context> contextProvider, Provider<ExerciseSetTransformer> exerciseSetTransformerProvider) {
        return new TrainingModelMapperFactory(contextProvider, exerciseSetTransformerProvider);
    }

    public static TrainingModelMapper newInstance(Context context, ExerciseSetTransformer exerciseSetTransformer) {
        return new TrainingModelMapper(context, exerciseSetTransformer);
    }

    @Override
    public TrainingModelMapper get() {
        return newInstance(contextProvider.get(), exerciseSetTransformerProvider.get());
    }
}
