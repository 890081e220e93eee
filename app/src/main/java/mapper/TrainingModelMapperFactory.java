package mapper;

import android.content.Context;
import app.mapper.ExerciseSetTransformer;
import app.mapper.TrainingModelMapper;

public final class TrainingModelMapperFactory implements gb.b_2<TrainingModelMapper> {
    private final hc.a_2<Context> contextProvider;
    private final hc.a_2<ExerciseSetTransformer> exerciseSetTransformerProvider;

    public TrainingModelMapperFactory(hc.a_2<Context> contextProvider, hc.a_2<ExerciseSetTransformer> exerciseSetTransformerProvider) {
        this.contextProvider = contextProvider;
        this.exerciseSetTransformerProvider = exerciseSetTransformerProvider;
    }

    public static TrainingModelMapperFactory create(hc.a_2<Context> contextProvider, hc.a_2<ExerciseSetTransformer> exerciseSetTransformerProvider) {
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
