/*
 * Gives Dagger a WeekListTransformer built with no arguments on every get, from a single static
 * factory object returned by create.
 */
package mapper;

import app.mapper.WeekListTransformer;

import dagger.internal.Factory;

public final class WeekListTransformerFactory implements Factory<WeekListTransformer> {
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
