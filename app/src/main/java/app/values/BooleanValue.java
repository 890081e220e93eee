/*
 * Keeps a boolean plus the object that factory.b() returned at construction; a() returns that
 * object's d(value), and getValue() returns the boxed boolean.
 */
package app.values;

public final class BooleanValue implements j8.a_2 {

    private final boolean value;

    private final g8.a_2 encoder;

    public BooleanValue(boolean value, f8.a_2 factory) {
        this.value = value;
        this.encoder = factory.b();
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
