package app.network;

import gd.f0_2;
import gd.w_2;

import java.io.IOException;

public class ApiResponse {

    private int code;

    private String body;

    private w_2 headers;

    ApiResponse(int code, String body, w_2 headers) {
        this.code = code;
        this.body = body;
        this.headers = headers;
    }

    /**
     * Reads the body once into a String. If a() returns null, the body is null rather than empty.
     */
    static ApiResponse from(f0_2 response) throws IOException {
        String body = response.a() == null ? null : response.a().string();
        return new ApiResponse(response.i(), body, response.H());
    }

    public String getBody() {
        return body;
    }

    public int getCode() {
        return code;
    }

    public String getHeader(String name) {
        return headers.g(name);
    }
}
