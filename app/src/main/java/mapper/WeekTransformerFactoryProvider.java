package mapper;

import app.mapper.WeekTransformerFactory;

public final class WeekTransformerFactoryProvider implements gb.b_2<WeekTransformerFactory> {
    private static final WeekTransformerFactoryProvider INSTANCE = new WeekTransformerFactoryProvider();

    public static WeekTransformerFactoryProvider create() {
        return INSTANCE;
    }

    public static WeekTransformerFactory newInstance() {
        return new WeekTransformerFactory();
    }

    @Override
    public WeekTransformerFactory get() {
        return newInstance();
    }
}
