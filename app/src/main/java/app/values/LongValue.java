/*
 * Keeps a long plus the object that factory.e() returned at construction; a() returns that
 * object's d(value), and getValue() returns the boxed long.
 */
package app.values;

import g8.h_2;

public final class LongValue implements j8.a_2 {

    private final long value;

    private final h_2 encoder;

    public LongValue(long value, f8.a_2 factory) {
        this.value = value;
        this.encoder = factory.e();
    }

    @Override
    public byte[] a() {
        return encoder.d(value);
    }

    @Override
    public Object getValue() {
        return value;
    }
}
