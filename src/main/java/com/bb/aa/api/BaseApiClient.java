package com.bb.aa.api;

import com.bb.aa.ha.JsonCallback;
import com.bb.aa.http.HttpClient;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of the server API classes: GET and POST through the app's HttpClient, with the result
 * handed to the JsonCallback on the main thread.
 */
public class BaseApiClient {
    public final HttpClient httpClient = new HttpClient();

    public void get(String url, JsonCallback callback) {
        httpClient.sendGet(url, null, callback, true);
    }

    public void get(String url, Map<String, String> params, JsonCallback callback) {
        httpClient.sendGet(url, params == null ? null : new HashMap<>(params), callback, true);
    }

    /**
     * The form parameters go as given; null sends none.
     */
    public void post(String url, Map<String, ?> params, JsonCallback callback) {
        httpClient.sendPost(url, params == null ? null : new HashMap<String, Object>(params), callback, true);
    }
}
