package mapper;

import app.mapper.DayTransformerBuilder;
import app.mapper.TrainingTransformer;
import app.resource.ResourceProvider;

public final class DayTransformerBuilderFactory implements gb.b_2<DayTransformerBuilder> {
    private final hc.a_2<ResourceProvider> resourceProviderProvider;
    private final hc.a_2<TrainingTransformer> trainingTransformerProvider;

    public DayTransformerBuilderFactory(hc.a_2<ResourceProvider> resourceProviderProvider, hc.a_2<TrainingTransformer> trainingTransformerProvider) {
        this.resourceProviderProvider = resourceProviderProvider;
        this.trainingTransformerProvider = trainingTransformerProvider;
    }

    public static DayTransformerBuilderFactory create(hc.a_2<ResourceProvider> resourceProviderProvider, hc.a_2<TrainingTransformer> trainingTransformerProvider) {
        return new DayTransformerBuilderFactory(resourceProviderProvider, trainingTransformerProvider);
    }

    public static DayTransformerBuilder newInstance(ResourceProvider resourceProvider, TrainingTransformer trainingTransformer) {
        return new DayTransformerBuilder(resourceProvider, trainingTransformer);
    }

    @Override
    public DayTransformerBuilder get() {
        return newInstance(resourceProviderProvider.get(), trainingTransformerProvider.get());
    }
}
