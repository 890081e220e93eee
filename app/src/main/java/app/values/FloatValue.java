/*
 * Keeps a float plus the object that factory.c() returned at construction; a() returns that
 * object's d(value), and getValue() returns the boxed float.
 */
package app.values;

public final class FloatValue implements j8.a_2 {

    private final float value;

    private final g8.f_2 encoder;

    public FloatValue(float value, f8.a_2 factory) {
        this.value = value;
        this.encoder = factory.c();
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
