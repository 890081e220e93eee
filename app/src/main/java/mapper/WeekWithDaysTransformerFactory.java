/*
 * Dagger factory for WeekWithDaysTransformer, whose one dependency is a DayTransformerBuilder,
 * resolved on each get.
 */
package mapper;

import app.mapper.DayTransformerBuilder;
import app.mapper.WeekWithDaysTransformer;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class WeekWithDaysTransformerFactory implements Factory<WeekWithDaysTransformer> {
    /**
     * When this provider is DayTransformerBuilderFactory, each get here also resolves a new
     * ResourceProvider and TrainingTransformer lookup through it.
     */
    private final Provider<DayTransformerBuilder> dayTransformerBuilderProvider;

    public WeekWithDaysTransformerFactory(Provider<DayTransformerBuilder> dayTransformerBuilderProvider) {
        this.dayTransformerBuilderProvider = dayTransformerBuilderProvider;
    }

    public static WeekWithDaysTransformerFactory create(Provider<DayTransformerBuilder> dayTransformerBuilderProvider) {
        return new WeekWithDaysTransformerFactory(dayTransformerBuilderProvider);
    }

    public static WeekWithDaysTransformer newInstance(DayTransformerBuilder dayTransformerBuilder) {
        return new WeekWithDaysTransformer(dayTransformerBuilder);
    }

    @Override
    public WeekWithDaysTransformer get() {
        return newInstance(dayTransformerBuilderProvider.get());
    }
}
