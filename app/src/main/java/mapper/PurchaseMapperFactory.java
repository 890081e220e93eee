/*
 * Hands Dagger a new PurchaseMapper on every get; the factory holds no state, so create shares one
 * static instance.
 */
package mapper;

import app.mapper.PurchaseMapper;

import dagger.internal.Factory;

public final class PurchaseMapperFactory implements Factory<PurchaseMapper> {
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
