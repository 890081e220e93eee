/*
 * Provides WelcomeVideoMapper with no inputs: create shares one static factory, and get and
 * newInstance each construct a new mapper.
 */
package mapper;

import app.mapper.WelcomeVideoMapper;

import dagger.internal.Factory;

public final class WelcomeVideoMapperFactory implements Factory<WelcomeVideoMapper> {
    private static final WelcomeVideoMapperFactory INSTANCE = new WelcomeVideoMapperFactory();

    public static WelcomeVideoMapperFactory create() {
        return INSTANCE;
    }

    public static WelcomeVideoMapper newInstance() {
        return new WelcomeVideoMapper();
    }

    @Override
    public WelcomeVideoMapper get() {
        return newInstance();
    }
}
