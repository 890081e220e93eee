package app.network;

import gd.a0_2;
import gd.b0_2;
import gd.d0_2;
import gd.e0_2;
import gd.x_2;
import gd.z_2;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Collects a method, URL, query parameters, headers and form fields, then builds and sends the
 * request only when execute runs. The add methods change this instance in place.
 */
public class ApiRequest {

    /**
     * One client instance is shared by every ApiRequest. The value 10_000 with MILLISECONDS is ten
     * seconds.
     */
    private static final b0_2 CLIENT = new b0_2()
            .G()
            .c(10_000, TimeUnit.MILLISECONDS)
            .b();

    private final HttpMethod method;

    private final String url;

    private final Map<String, String> queryParams;

    private final Map<String, String> headers;

    private a0_2.a_2 formBuilder = null;

    /**
     * The query map is kept as passed, not copied. It must be non-null, because buildRequest
     * iterates it.
     */
    public ApiRequest(HttpMethod method, String url, Map<String, String> queryParams) {
        this.method = method;
        this.url = url;
        this.queryParams = queryParams;
        this.headers = new HashMap<>();
    }

    private d0_2 buildRequest() {
        d0_2.a_2 builder = new d0_2.a_2()
                .c(new gd.d_2.a_2().d().a());

        x_2.a_2 urlBuilder = x_2.m(url)
                .k();

        for(Map.Entry<String, String> entry : queryParams.entrySet()) {
            urlBuilder = urlBuilder.a(entry.getKey(), entry.getValue());
        }

        builder = builder.i(urlBuilder.c());

        // Headers come from a HashMap, so the order in which they are added is unspecified.
        for(Map.Entry<String, String> entry : headers.entrySet()) {
            builder = builder.d(entry.getKey(), entry.getValue());
        }

        // If no form field or file was added, the body stays null.
        a0_2 body = formBuilder == null ? null : formBuilder.e();

        return builder.f(method.name(), body).b();
    }

    /**
     * Created on the first field or file.
     */
    private a0_2.a_2 getFormBuilder() {
        if(formBuilder == null)
            formBuilder = new a0_2.a_2().f(a0_2.h);
        return formBuilder;
    }

    /**
     * Builds a fresh request on every call, and I/O failures propagate as IOException.
     */
    public ApiResponse execute() throws IOException {
        d0_2 request = buildRequest();
        return ApiResponse.from(CLIENT.b(request).g());
    }

    /**
     * A second call with the same name replaces the earlier value.
     */
    public ApiRequest addHeader(String name, String value) {
        headers.put(name, value);
        return this;
    }

    public ApiRequest addHeaderEntry(Map.Entry<String, String> entry) {
        return addHeader(entry.getKey(), entry.getValue());
    }

    public String getMethod() {
        return method.name();
    }

    public ApiRequest addFormField(String name, String value) {
        formBuilder = getFormBuilder().a(name, value);
        return this;
    }

    public ApiRequest addFormFile(String fieldName, String fileName, String mediaType, File file) {
        e0_2 fileBody = e0_2.c(z_2.g(mediaType), file);
        formBuilder = getFormBuilder().b(fieldName, fileName, fileBody);
        return this;
    }
}
