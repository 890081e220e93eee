package app.values;

import com.ironz.binaryprefs.serialization.SerializerFactory;
import com.ironz.binaryprefs.serialization.serializer.StringSerializer;
import com.ironz.binaryprefs.serialization.strategy.SerializationStrategy;

/**
 * Holds one String. The encoder is taken from the factory once, at construction, and reused.
 */
public final class StringValue implements SerializationStrategy {

    private final String value;

    private final StringSerializer encoder;

    public StringValue(String value, SerializerFactory factory) {
        this.value = value;
        this.encoder = factory.getStringSerializer();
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
