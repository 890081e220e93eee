package app.values;

import com.ironz.binaryprefs.serialization.SerializerFactory;
import com.ironz.binaryprefs.serialization.serializer.StringSetSerializer;
import com.ironz.binaryprefs.serialization.strategy.SerializationStrategy;

import java.util.HashSet;
import java.util.Set;

/**
 * Keeps the passed set itself, not a copy. getValue returns a new HashSet on each call.
 */
public final class StringSetValue implements SerializationStrategy {

    private final Set<String> values;

    private final StringSetSerializer encoder;

    public StringSetValue(Set<String> values, SerializerFactory factory) {
        this.values = values;
        this.encoder = factory.getStringSetSerializer();
    }

    @Override
    public byte[] serialize() {
        return encoder.serialize(values);
    }

    @Override
    public Object getValue() {
        return new HashSet<>(values);
    }
}
