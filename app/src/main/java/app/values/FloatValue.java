package app.values;

import com.ironz.binaryprefs.serialization.SerializerFactory;
import com.ironz.binaryprefs.serialization.serializer.FloatSerializer;
import com.ironz.binaryprefs.serialization.strategy.SerializationStrategy;

/**
 * Holds one float. The encoder is taken from the factory once, at construction.
 */
public final class FloatValue implements SerializationStrategy {

    private final float value;

    private final FloatSerializer encoder;

    public FloatValue(float value, SerializerFactory factory) {
        this.value = value;
        this.encoder = factory.getFloatSerializer();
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
