/*
 * Builds and sends one JSON request over OkHttp. Factory.newBuilder() collects the method, url,
 * body and query parameters. build() turns them into an unchangeable ZSRequest, and fetch() runs
 * it synchronously on the calling thread. All requests from one Factory share its OkHttpClient,
 * and each reads the current token from the Factory's LocalStorage when fetch() runs, not when the
 * request is built.
 */
package com.raltedor.platformapplication.repository.webservice.service;

import com.raltedor.platformapplication.data.local.preferences.LocalStorage;
import com.raltedor.platformapplication.exception.ApiException;
import com.raltedor.platformapplication.exception.AuthException;
import com.raltedor.platformapplication.exception.ValidationException;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * One call to the shop's server. fetch() sends it with the access token stored at sign-in and
 * returns the JSON answer. A refused token throws AuthException (ApiService signs in again and
 * retries), a rejected request ValidationException, any other failure ApiException, each with the
 * server's message; an answer that is not JSON throws JSONException.
 */
public class ZSRequest {

    public enum Method {
        GET, POST, PUT, DELETE
    }

    /**
     * The content type of every body sent, including the empty body used for a POST or PUT without
     * one.
     */
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private final Factory factory;
    private final Method method;
    private final HttpUrl url;
    private final JSONObject body;

    private ZSRequest(Factory factory, Method method, HttpUrl url, JSONObject body) {
        this.factory = factory;
        this.method = method;
        this.url = url;
        this.body = body;
    }

    public JSONObject fetch() throws Exception {
        Request.Builder request = new Request.Builder().url(url);
        // The token is read at each fetch, so a token stored after build() is still sent. Without
        // a token, the request goes out with no Authorization header.
        String token = factory.session.getAccessToken();
        if (token != null) {
            request.header("Authorization", "Bearer " + token);
        }
        RequestBody content = null;
        // OkHttp refuses a null body for POST and PUT, which is why an empty one is made. A GET
        // must not carry a body, because OkHttp's method() rejects it.
        if (body != null) {
            content = RequestBody.create(JSON, body.toString());
        } else if (method == Method.POST || method == Method.PUT) {
            content = RequestBody.create(JSON, "");
        }
        request.method(method.name(), content);
        // try-with-resources closes the response even when a status code leads to a throw, which
        // frees the connection.
        try (okhttp3.Response response = factory.client.newCall(request.build()).execute()) {
            // The whole body is read before the status is checked, so an error answer can still
            // supply its message.
            String text = response.body() == null ? "" : response.body().string();
            if (response.isSuccessful()) {
                // A successful answer must be a JSON object. An array or empty text throws
                // JSONException.
                return new JSONObject(text);
            }
            // This fallback stays when the error body is not JSON or has no message field, for
            // example "HTTP 500".
            String message = "HTTP " + response.code();
            try {
                message = new JSONObject(text).getString("message");
            } catch (Exception ignored) {
            }
            // 401 maps to AuthException, and 400 and 422 map to ValidationException. Any other
            // failing code, such as 403 or 503, falls through to ApiException.
            if (response.code() == 401) {
                throw new AuthException(message);
            }
            if (response.code() == 400 || response.code() == 422) {
                throw new ValidationException(message);
            }
            throw new ApiException(message);
        }
    }

    /**
     * Makes requests; one per app, holding the HTTP client and the session with the access token.
     */
    public static class Factory {
        private final LocalStorage session;
        /**
         * Created once per Factory, so every request from that Factory shares its connection pool.
         */
        private final OkHttpClient client = new OkHttpClient();

        public Factory(LocalStorage session) {
            this.session = session;
        }

        public Builder newBuilder() {
            return new Builder();
        }

        /**
         * Builder is an inner class, not a static one, so each builder is tied to the Factory that
         * made it, and build() passes Factory.this into the request.
         */
        public class Builder {
            /**
             * The method is GET unless method() is called.
             */
            private Method method = Method.GET;
            private String url;
            private JSONObject body;
            /**
             * Parameters are kept in the order they were added, and a name added twice is sent
             * twice.
             */
            private final List<String[]> query = new ArrayList<>();

            public Builder method(Method method) {
                this.method = method;
                return this;
            }

            public Builder url(String url) {
                this.url = url;
                return this;
            }

            public Builder body(JSONObject body) {
                this.body = body;
                return this;
            }

            public Builder addQueryParam(String name, String value) {
                query.add(new String[]{name, value});
                return this;
            }

            public ZSRequest build() {
                // HttpUrl.get throws IllegalArgumentException unless url is an absolute http or
                // https URL, so url() must be called before build(). The parameters are appended
                // to any query the url already has, and OkHttp encodes them.
                HttpUrl.Builder full = HttpUrl.get(url).newBuilder();
                for (String[] param : query) {
                    full.addQueryParameter(param[0], param[1]);
                }
                return new ZSRequest(Factory.this, method, full.build(), body);
            }
        }
    }
}
