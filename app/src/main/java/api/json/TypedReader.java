/*
 * Contract for parsing a JSON response body into an instance of the requested class.
 */
package api.json;

import okhttp3.ResponseBody;

import java.io.IOException;

public interface TypedReader {
    public <T> T fromJson(Class<T> type, ResponseBody source) throws IOException;
}
