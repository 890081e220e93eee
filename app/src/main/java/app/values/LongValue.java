package app.values;

import com.ironz.binaryprefs.serialization.SerializerFactory;
import com.ironz.binaryprefs.serialization.serializer.LongSerializer;
import com.ironz.binaryprefs.serialization.strategy.SerializationStrategy;

/**
 * Holds one long. The encoder is taken from the factory once, at construction, and reused.
 */
public final class LongValue implements SerializationStrategy {

    private final long value;

    private final LongSerializer encoder;

    public LongValue(long value, SerializerFactory factory) {
        this.value = value;
        this.encoder = factory.getLongSerializer();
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
