package app.network;

import okhttp3.Headers;
import okhttp3.Response;

import java.io.IOException;

public class ApiResponse {

    private int code;

    private String body;

    private Headers headers;

    ApiResponse(int code, String body, Headers headers) {
        this.code = code;
        this.body = body;
        this.headers = headers;
    }

    /**
     * Reads the body once into a String. If body() returns null, the body is null rather than empty.
     */
    static ApiResponse from(Response response) throws IOException {
        String body = response.body() == null ? null : response.body().string();
        return new ApiResponse(response.code(), body, response.headers());
    }

    public String getBody() {
        return body;
    }

    public int getCode() {
        return code;
    }

    public String getHeader(String name) {
        return headers.get(name);
    }
}
