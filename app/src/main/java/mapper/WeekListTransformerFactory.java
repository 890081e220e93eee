package mapper;

import app.mapper.WeekListTransformer;

public final class WeekListTransformerFactory implements gb.b_2<WeekListTransformer> {
    private static final WeekListTransformerFactory INSTANCE = new WeekListTransformerFactory();

    public static WeekListTransformerFactory create() {
        return INSTANCE;
    }

    public static WeekListTransformer newInstance() {
        return new WeekListTransformer();
    }

    @Override
    public WeekListTransformer get() {
        return newInstance();
    }
}
