/*
 * Builds DayTransformerBuilder for Dagger from a ResourceProvider and a TrainingTransformer.
 * create wraps the two providers in a new factory on every call. get resolves both and passes them
 * to newInstance, which callers that already hold the two values can also use.
 */
package mapper;

import app.mapper.DayTransformerBuilder;
import app.mapper.TrainingTransformer;
import app.resource.ResourceProvider;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DayTransformerBuilderFactory implements Factory<DayTransformerBuilder> {
    private final Provider<ResourceProvider> resourceProviderProvider;
    private final Provider<TrainingTransformer> trainingTransformerProvider;

    public DayTransformerBuilderFactory(Provider<ResourceProvider> resourceProviderProvider, Provider<TrainingTransformer> trainingTransformerProvider) {
        this.resourceProviderProvider = resourceProviderProvider;
        this.trainingTransformerProvider = trainingTransformerProvider;
    }

    public static DayTransformerBuilderFactory create(Provider<ResourceProvider> resourceProviderProvider, Provider<TrainingTransformer> trainingTransformerProvider) {
        return new DayTransformerBuilderFactory(resourceProviderProvider, trainingTransformerProvider);
    }

    public static DayTransformerBuilder newInstance(ResourceProvider resourceProvider, TrainingTransformer trainingTransformer) {
        return new DayTransformerBuilder(resourceProvider, trainingTransformer);
    }

    @Override
    public DayTransformerBuilder get() {
        // Both providers are queried on every call, in constructor order; each provider decides
        // whether what it returns is new or shared.
        return newInstance(resourceProviderProvider.get(), trainingTransformerProvider.get());
    }
}
