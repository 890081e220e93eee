package mapper;

import app.mapper.DayTransformerBuilder;
import app.mapper.WeekWithDaysTransformer;

public final class WeekWithDaysTransformerFactory implements gb.b_2<WeekWithDaysTransformer> {
    private final hc.a_2<DayTransformerBuilder> dayTransformerBuilderProvider;

    public WeekWithDaysTransformerFactory(hc.a_2<DayTransformerBuilder> dayTransformerBuilderProvider) {
        this.dayTransformerBuilderProvider = dayTransformerBuilderProvider;
    }

    public static WeekWithDaysTransformerFactory create(hc.a_2<DayTransformerBuilder> dayTransformerBuilderProvider) {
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
