/*
 * Builds and sends one synchronous HTTP request through OkHttp. The constructor fixes the method,
 * URL and query parameters, and the add methods collect headers and multipart form parts.
 * execute() then assembles an OkHttp Request from that state and wraps the reply in ApiResponse.
 * Add methods return this so calls can be chained, and execute() rebuilds the Request on every
 * call.
 */
package app.network;

import okhttp3.CacheControl;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class ApiRequest {

    /**
     * One client is shared by every instance; its connect timeout is 10 000 ms (10 s), and other
     * settings keep OkHttp defaults.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient()
            .newBuilder()
            .connectTimeout(10_000, TimeUnit.MILLISECONDS)
            .build();

    private final HttpMethod method;

    private final String url;

    private final Map<String, String> queryParams;

    private final Map<String, String> headers;

    /**
     * Stays null until the first form field or file is added; while it is null the request is sent
     * without a body.
     */
    private MultipartBody.Builder formBuilder = null;

    public ApiRequest(HttpMethod method, String url, Map<String, String> queryParams) {
        this.method = method;
        this.url = url;
        this.queryParams = queryParams;
        this.headers = new HashMap<>();
    }

    private Request buildRequest() {
        Request.Builder builder = new Request.Builder()
                .cacheControl(new CacheControl.Builder().noCache().build());

        HttpUrl.Builder urlBuilder = HttpUrl.parse(url)
                .newBuilder();

        // queryParams must not be null; an empty map adds nothing to the URL.
        for(Map.Entry<String, String> entry : queryParams.entrySet()) {
            urlBuilder = urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
        }

        builder = builder.url(urlBuilder.build());

        for(Map.Entry<String, String> entry : headers.entrySet()) {
            builder = builder.header(entry.getKey(), entry.getValue());
        }

        MultipartBody body = formBuilder == null ? null : formBuilder.build();

        // OkHttp rejects a body on GET or HEAD and requires one on POST, PUT or PATCH, so whether
        // form parts were added must match the method.
        return builder.method(method.name(), body).build();
    }

    private MultipartBody.Builder getFormBuilder() {
        if(formBuilder == null)
            formBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        return formBuilder;
    }

    public ApiResponse execute() throws IOException {
        // Blocks the calling thread until the response arrives.
        Request request = buildRequest();
        return ApiResponse.from(CLIENT.newCall(request).execute());
    }

    public ApiRequest addHeader(String name, String value) {
        // A repeated name overwrites the earlier value, so only the last one is sent.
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
        // Parts are sent in the order they were added; a repeated name adds another part rather
        // than replacing one.
        formBuilder = getFormBuilder().addFormDataPart(name, value);
        return this;
    }

    public ApiRequest addFormFile(String fieldName, String fileName, String mediaType, File file) {
        // The file is read when the request is sent, not here, so it must still exist when
        // execute() runs.
        RequestBody fileBody = RequestBody.create(MediaType.parse(mediaType), file);
        formBuilder = getFormBuilder().addFormDataPart(fieldName, fileName, fileBody);
        return this;
    }
}
