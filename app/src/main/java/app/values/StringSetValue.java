/*
 * Keeps the passed set itself, not a copy, plus the object that factory.g() returned. a() returns
 * that object's e(values), while getValue() returns a new HashSet on each call.
 */
package app.values;

import g8.l_2;

import java.util.HashSet;
import java.util.Set;

public final class StringSetValue implements j8.a_2 {

    private final Set<String> values;

    private final l_2 encoder;

    public StringSetValue(Set<String> values, f8.a_2 factory) {
        this.values = values;
        this.encoder = factory.g();
    }

    @Override
    public byte[] a() {
        return encoder.e(values);
    }

    @Override
    public Object getValue() {
        return new HashSet<>(values);
    }
}
