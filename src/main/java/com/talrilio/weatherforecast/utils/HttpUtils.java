/*
 * Builds an unexecuted OkHttp GET call with JSON-related headers on a new client each time, and
 * the caller must execute or enqueue it.
 */
package com.talrilio.weatherforecast.utils;

import com.squareup.okhttp.Call;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;

public class HttpUtils {

    public static Call getCall(String url) {
        // setting "weather360.server" (e.g. http://127.0.0.1:8080): send every request to that server instead
        String server = System.getProperty("weather360.server");
        // Replaces only the scheme-and-host prefix and keeps the path and query. The server value
        // acts as a regex replacement string, so any $ or backslash in it is interpreted.
        if (server != null)
            url = url.replaceFirst("^https?://[^/]+", server);
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url(url).addHeader("Content-Type", "text/json;Charset=UTF-8")
                .addHeader("Accept", "application/json; q=0.5")
                .addHeader("Accept", "application/vnd.github.v3+json")
                .build();

        return client.newCall(request);
    }
}
