/*
 * Turns an OkHttp response body into an object of the requested class through a Moshi adapter,
 * closing the body afterward and failing when anything follows the top-level JSON value.
 */
package api.json

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import okhttp3.ResponseBody

class JsonResponseConverter(private val moshi: Moshi) : TypedReader {

    override fun <T : Any> fromJson(cls: Class<T>, responseBody: ResponseBody): T? {
        val adapter = moshi.adapter(cls)
        // use closes the body whether parsing succeeds or throws.
        return responseBody.use {
            val reader = JsonReader.of(it.source())
            val result = adapter.fromJson(reader)
            // Anything left after the top-level value makes the body invalid
            if (reader.peek() != JsonReader.Token.END_DOCUMENT) {
                throw JsonDataException("JSON document was not fully consumed.")
            }
            result
        }
    }
}
