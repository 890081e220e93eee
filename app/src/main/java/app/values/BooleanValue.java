package app.values;

import com.ironz.binaryprefs.serialization.SerializerFactory;
import com.ironz.binaryprefs.serialization.serializer.BooleanSerializer;
import com.ironz.binaryprefs.serialization.strategy.SerializationStrategy;

/**
 * Holds one boolean. The encoder is taken from the factory once, at construction.
 */
public final class BooleanValue implements SerializationStrategy {

    private final boolean value;

    private final BooleanSerializer encoder;

    public BooleanValue(boolean value, SerializerFactory factory) {
        this.value = value;
        this.encoder = factory.getBooleanSerializer();
    }

    @Override
    public byte[] serialize() {
        return encoder.serialize(value);
    }

    @Override
    public Object getValue() {
        return value;
    }
}
