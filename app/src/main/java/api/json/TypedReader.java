package api.json;

import gd.g0_2;

import java.io.IOException;

/**
 * Reads one value of the given type from source. Read failures surface as IOException.
 */
public interface TypedReader {
    public <T> T fromJson(Class<T> type, g0_2 source) throws IOException;
}
