/*
 * Holds an HttpClient and forwards each request method to one of its calls. URL, parameters and
 * callback are passed through unchanged, with a true flag added for every method that takes
 * parameters.
 */
package com.bb.aa.viewmodel;

import com.bb.aa.ha.JsonCallback;
import com.bb.aa.http.HttpClient;

import java.util.Map;

public class RequestProxy {

    /**
     * Public, so callers can use or swap the client directly; every forwarding method goes through
     * whatever it currently holds.
     */
    public HttpClient delegate;

    /**
     * Each proxy creates its own HttpClient instance.
     */
    public RequestProxy() {
        super();
        delegate = new HttpClient();
    }


    public void postWithParams(String actionUrl, Map<String, Object> params, JsonCallback callback) {
        delegate.sendPut(actionUrl, params, callback, true);
    }


    public void putWithParams(String actionUrl, Map<String, Object> params, JsonCallback callback) {
        delegate.sendPutForm(actionUrl, params, callback, true);
    }

    public void getWithoutParams(String actionUrl, JsonCallback callback) {
        delegate.get(actionUrl, callback);
    }


    public void postStringParams(String actionUrl, Map<String, String> params, JsonCallback callback) {
        delegate.sendGet(actionUrl, params, callback, true);
    }

    public void deleteWithParams(String actionUrl, Map<String, Object> params, JsonCallback callback) {
        delegate.sendPost(actionUrl, params, callback, true);
    }

}
