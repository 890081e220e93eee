package app.values;

import com.ironz.binaryprefs.serialization.SerializerFactory;
import com.ironz.binaryprefs.serialization.serializer.IntegerSerializer;
import com.ironz.binaryprefs.serialization.strategy.SerializationStrategy;

/**
 * Holds one int. The encoder is taken from the factory once, at construction.
 */
public final class IntValue implements SerializationStrategy {

    private final int value;

    private final IntegerSerializer encoder;

    public IntValue(int value, SerializerFactory factory) {
        this.value = value;
        this.encoder = factory.getIntegerSerializer();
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
