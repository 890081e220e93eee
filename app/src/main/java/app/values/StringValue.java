/*
 * Keeps a String plus the object that factory.f() returned at construction; a() returns that
 * object's d(value), and getValue() returns the String itself.
 */
package app.values;

import g8.k_2;

public final class StringValue implements j8.a_2 {

    private final String value;

    private final k_2 encoder;

    public StringValue(String value, f8.a_2 factory) {
        this.value = value;
        this.encoder = factory.f();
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
