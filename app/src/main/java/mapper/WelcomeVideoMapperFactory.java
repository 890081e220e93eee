package mapper;

import app.mapper.WelcomeVideoMapper;

public final class WelcomeVideoMapperFactory implements gb.b_2<WelcomeVideoMapper> {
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
