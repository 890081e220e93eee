/*
 * The Dagger Factory here produces WeekTransformerFactory objects, not transformers: create
 * returns one static instance, and every get builds a new WeekTransformerFactory with no
 * arguments.
 */
package mapper;

import app.mapper.WeekTransformerFactory;

import dagger.internal.Factory;

public final class WeekTransformerFactoryProvider implements Factory<WeekTransformerFactory> {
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
