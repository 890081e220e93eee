/*
 * Keeps an int plus the object that factory.d() returned at construction; a() returns that
 * object's e(value), and getValue() returns the boxed int.
 */
package app.values;

import g8.g_2;

public final class IntValue implements j8.a_2 {

    private final int value;

    private final g_2 encoder;

    public IntValue(int value, f8.a_2 factory) {
        this.value = value;
        this.encoder = factory.d();
    }

    @Override
    public byte[] a() {
        return encoder.e(value);
    }

    @Override
    public Object getValue() {
        return value;
    }
}
