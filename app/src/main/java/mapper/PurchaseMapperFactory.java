package mapper;

import app.mapper.PurchaseMapper;

public final class PurchaseMapperFactory implements gb.b_2<PurchaseMapper> {
    private static final PurchaseMapperFactory INSTANCE = new PurchaseMapperFactory();

    public static PurchaseMapperFactory create() {
        return INSTANCE;
    }

    public static PurchaseMapper newInstance() {
        return new PurchaseMapper();
    }

    @Override
    public PurchaseMapper get() {
        return newInstance();
    }
}
