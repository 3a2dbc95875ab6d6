package com.bb.aa.client;

import com.bb.aa.httpclient.OkHttpClientFactory;
import com.bb.aa.request.ByteBodyRequest;
import com.bb.aa.request.GetRequest;
import com.bb.aa.request.MediaBodyRequest;

import okhttp3.Dns;
import okhttp3.OkHttpClient;

/**
 * Holds the one OkHttpClient of the app (20 s timeouts, system DNS), created with the first
 * getInstance, and creates the request builders: GET, form PUT and PUT with a byte body, POST
 * with a typed body.
 */
public class HttpClient {

    private static volatile HttpClient instance;

    private final OkHttpClient okHttpClient;

    private HttpClient() {
        okHttpClient = OkHttpClientFactory.createClient(Dns.SYSTEM);
    }

    public static HttpClient getInstance() {
        if (instance == null) {
            synchronized (HttpClient.class) {
                if (instance == null) {
                    instance = new HttpClient();
                }
            }
        }
        return instance;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public static GetRequest newGetRequest() {
        return new GetRequest();
    }

    /**
     * A PUT whose body is the encoded form parameters.
     */
    public static ByteBodyRequest newPutFormRequest() {
        return new ByteBodyRequest("PUT");
    }

    public static ByteBodyRequest newPutRequest() {
        return new ByteBodyRequest("PUT");
    }

    public static MediaBodyRequest newPostRequest() {
        return new MediaBodyRequest();
    }
}
