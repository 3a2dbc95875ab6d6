/*
 * Sends HTTP GET, PUT, form PUT and POST requests on a background I/O thread through
 * ThreadUtils.executeByIo. Each method turns params into a HashMap and builds headers from
 * RequestHeaders with a fresh 32-character nonce. The body-carrying methods add an X-Skynet-Sign
 * header when params hold a "time" entry, and they encode params with RequestEncoder using that
 * same nonce. When NetworkUtils reports no connection, the callback gets onFailure with code 1002
 * and the no_internet_tip string instead of a request; otherwise the built request is enqueued
 * with the callback and the callbackInMainThread flag.
 */
package com.bb.aa.http;

import com.bb.aa.ha.JsonCallback;
import com.bb.aa.encoder.RequestEncoder;
import com.app.base.net.RequestHeaders;
import com.bb.aa.request.ByteBodyRequest;
import com.bb.aa.request.GetRequest;
import com.bb.aa.request.HttpRequest;
import com.bb.aa.request.MediaBodyRequest;
import com.bb.aa.task.TaskUtils;
import com.bb.aa.util.DeviceUtils;
import com.bb.aa.util.JsonUtils;
import com.bb.aa.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.alderio.common.R;
import com.evtator.common.base.BaseApp;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;

public class HttpClient {

    public HttpClient() {
        boolean enabled = LogUtils.enabled;

    }
    /**
     * Shortcut for a GET with no query parameters whose callback is asked to run on the main
     * thread.
     */
    public void get(String url, JsonCallback callback) {
        sendGet(url, null, callback, true);
    }
    /**
     * Returns at once, with all work on an I/O thread. The offline onFailure is called directly
     * inside the task, not through enqueue, so that callback runs on the background thread
     * whatever callbackInMainThread says.
     */
    public void sendGet(String url, Map<String, String> params, JsonCallback callback, final boolean callbackInMainThread) {
        ThreadUtils.executeByIo(new TaskUtils.SimpleTask<Integer>(null) {
            @Override
            public Integer doInBackground() throws Throwable {
                HashMap<String, String> requestParams;
                if (params == null) {
                    requestParams = new HashMap<>();
                } else {
                    // A caller's HashMap is used as it is, not copied; any other map is copied. Any
                    // entries added later go into the caller's HashMap.
                    requestParams = params instanceof HashMap ? (HashMap<String, String>) params : new HashMap<String, String>(params);
                }

                // build http request header
                Map<String, String> headers = RequestHeaders.buildHeaders(DeviceUtils.randomString(32));

                // The URL, params and headers string is assembled only when LogUtils.enabled is
                // set, so disabled logging builds no string.
                if (LogUtils.enabled) {
                    LogUtils.logChunked("HttpClient", "decryptResponse sendGetRequest: Url=" + url + "\n" + "params: " + requestParams + "\n" + "headers: " + headers.toString());
                }

                if (NetworkUtils.isConnected()) {
                    // Request objects come from the other HttpClient class in com.bb.aa.client,
                    // hence the fully qualified name; the result is cast to GetRequest so query
                    // params can be set.
                    HttpRequest httpRequest = com.bb.aa.client.HttpClient.newGetRequest();
                    httpRequest.url(url);
                    httpRequest.headers(headers);
                    ((GetRequest) httpRequest).params(requestParams);

                    // execute
                    ((GetRequest) httpRequest).build().enqueue(callback, callbackInMainThread);
                } else {
                    // A null callback makes the offline case silent.
                    if (callback != null) {
                        callback.onFailure(1002, BaseApp.getInstance().getResources().getString(R.string.no_internet_tip));
                    }
                }

                // The returned 1 is only the task's result; callers of sendGet get nothing back
                // and learn the outcome through the callback alone.
                return 1;
            }
        });
    }
    /**
     * Same flow as sendPut, except that params are logged as JSON, the request comes from
     * newPutFormRequest and a null params map gets no timestamp entry.
     */
    public void sendPutForm(String url, Map<String, Object> params, JsonCallback callback, final boolean callbackInMainThread) {
        ThreadUtils.executeByIo(new TaskUtils.SimpleTask<Integer>(null) {
            @Override
            public Integer doInBackground() {
                HashMap<String, Object> requestParams;
                if (params == null) {
                    requestParams = new HashMap<>();
                } else {
                    requestParams = params instanceof HashMap ? (HashMap<String, Object>) params : new HashMap<String, Object>(params);
                }

                // log request params
                if (LogUtils.enabled) {
                    String logstr = JsonUtils.toJson(requestParams);
                    LogUtils.logChunked("HttpClient", "sendPutRequest: Url=" + url + "\n" + "params: " + logstr);
                }
                // build http request header
                String nonce = DeviceUtils.randomString(32);
                // The same nonce goes into the headers and into RequestEncoder.encode below, so
                // both must come from one value per request.
                Map<String, String> headers = RequestHeaders.buildHeaders(nonce);
                // generate signature
                if (requestParams.containsKey("time")) {
                    // String.valueOf then Long.parseLong accepts a Long, an Integer or a numeric
                    // string under "time"; a null or non-numeric value throws
                    // NumberFormatException inside the background task, so no request is sent and
                    // the callback is not called.
                    long time = Long.parseLong(String.valueOf(requestParams.get("time")));
                    String encrypt = DeviceUtils.getDeviceId(BaseApp.getInstance(), time);
                    String sign = DeviceUtils.md5(encrypt);
                    // The header value is the MD5 of DeviceUtils.getDeviceId for the app and that
                    // time, so it changes whenever the time value changes.
                    headers.put("X-Skynet-Sign", sign);
                }
                // build http request body
                byte[] requestBody = new RequestEncoder().encode(requestParams, nonce);
                if (LogUtils.enabled) {
                    // new String(requestBody) decodes the encoded bytes with the platform default
                    // charset just for the log; a null body logs an empty line.
                    LogUtils.logChunked("HttpClient", requestBody == null ? "" : new String(requestBody));
                }

                if (NetworkUtils.isConnected()) {
                    HttpRequest httpRequest = com.bb.aa.client.HttpClient.newPutFormRequest();
                    httpRequest.url(url);
                    httpRequest.headers(headers);
                    ((ByteBodyRequest) httpRequest).body(requestBody);

                    // execute
                    ((ByteBodyRequest) httpRequest).build().enqueue(callback, callbackInMainThread);
                } else {
                    if (callback != null) {
                        callback.onFailure(1002, BaseApp.getInstance().getResources().getString(R.string.no_internet_tip));
                    }
                }


                return 1;
            }
        });
    }
    /**
     * Same steps as sendPutForm, but params are logged with toString and a null map is filled in
     * before encoding.
     */
    public void sendPut(String url, Map<String, Object> params, JsonCallback callback, final boolean callbackInMainThread) {
        ThreadUtils.executeByIo(new TaskUtils.SimpleTask<Integer>(null) {
            @Override
            public Integer doInBackground() {
                HashMap<String, Object> requestParams;
                if (params == null) {
                    requestParams = new HashMap<>();
                    // The key written here is "times", not "time", so a null params map never
                    // triggers the signature step below.
                    requestParams.put("times", System.currentTimeMillis());
                } else {
                    requestParams = params instanceof HashMap ? (HashMap<String, Object>) params : new HashMap<String, Object>(params);
                }
                // log request params
                if (LogUtils.enabled) {
                    LogUtils.logChunked("HttpClient", "sendPutRequest: Url=" + url + "\n" + "params: " + requestParams.toString());
                }
                // build http request header
                String nonce = DeviceUtils.randomString(32);
                Map<String, String> headers = RequestHeaders.buildHeaders(nonce);
                // generate signature
                if (requestParams.containsKey("time")) {
                    // Same signing rule as in sendPutForm: only a "time" entry produces the
                    // X-Skynet-Sign header.
                    long time = Long.parseLong(String.valueOf(requestParams.get("time")));
                    String encrypt = DeviceUtils.getDeviceId(BaseApp.getInstance(), time);
                    String sign = DeviceUtils.md5(encrypt);
                    headers.put("X-Skynet-Sign", sign);
                }
                // build http request body
                byte[] requestBody = new RequestEncoder().encode(requestParams, nonce);
                if (LogUtils.enabled) {
                    LogUtils.logChunked("HttpClient", requestBody == null ? "" : new String(requestBody));
                }

                if (NetworkUtils.isConnected()) {
                    // Only the factory call differs from sendPutForm: newPutRequest instead of
                    // newPutFormRequest.
                    HttpRequest httpRequest = com.bb.aa.client.HttpClient.newPutRequest();
                    httpRequest.url(url);
                    httpRequest.headers(headers);
                    ((ByteBodyRequest) httpRequest).body(requestBody);

                    // execute
                    ((ByteBodyRequest) httpRequest).build().enqueue(callback, callbackInMainThread);
                } else {
                    if (callback != null) {
                        callback.onFailure(1002, BaseApp.getInstance().getResources().getString(R.string.no_internet_tip));
                    }
                }


                return 1;
            }
        });
    }

    /**
     * Unlike the PUT methods, sendPost sets an explicit text/html;charset=utf-8 media type and
     * replaces a null encoded body with the bytes of "{}".
     */
    public void sendPost(String url, Map<String, Object> params, JsonCallback callback, final boolean callbackInMainThread) {
        ThreadUtils.executeByIo(new TaskUtils.SimpleTask<Integer>(null) {
            @Override
            public Integer doInBackground() {

                HashMap<String, Object> requestParams;
                if (params == null) {
                    requestParams = new HashMap<>();
                } else {
                    requestParams = params instanceof HashMap ? (HashMap<String, Object>) params : new HashMap<String, Object>(params);
                }

                // build http request header
                String nonce = DeviceUtils.randomString(32);
                // Header building and signing follow the same rules as the PUT methods, including
                // the "time" key check.
                Map<String, String> headers = RequestHeaders.buildHeaders(nonce);
                // generate signature
                if (requestParams.containsKey("time")) {
                    long time = Long.parseLong(String.valueOf(requestParams.get("time")));
                    String encrypt = DeviceUtils.getDeviceId(BaseApp.getInstance(), time);
                    String sign = DeviceUtils.md5(encrypt);
                    headers.put("X-Skynet-Sign", sign);
                }
                // build http request body
                byte[] requestBody = new RequestEncoder().encode(requestParams, nonce);

                // This method checks the connection with NetworkUtils.isConnected and writes no
                // request log.
                if(NetworkUtils.isConnected()) {
                    // create request
                    HttpRequest httpRequest = com.bb.aa.client.HttpClient.newPostRequest();
                    // The request from newPostRequest is cast to MediaBodyRequest so the media
                    // type and body can be set before build.
                    httpRequest.url(url);
                    httpRequest.headers(headers);
                    ((MediaBodyRequest) httpRequest).mediaType(MediaType.parse("text/html;charset=utf-8"));
                    ((MediaBodyRequest) httpRequest).body(requestBody == null ? "{}".getBytes() : requestBody);
                    // execute
                    ((MediaBodyRequest) httpRequest).build().enqueue(callback, callbackInMainThread);
                } else {
                    // Without braces, the if covers only the single onFailure call below it.
                    if (callback != null)
                        callback.onFailure(1002, BaseApp.getInstance().getResources().getString(R.string.no_internet_tip));
                }

                return 1;
            }
        });
    }

}
