package com.bb.aa.client;

import com.bb.aa.request.ByteBodyRequest;
import com.bb.aa.request.GetRequest;
import com.bb.aa.request.HttpRequest;
import com.bb.aa.request.MediaBodyRequest;

/**
 * Creates the request builders: GET, form PUT and PUT with a byte body, POST with a typed body.
 */
public final class HttpClient {
    public static HttpRequest newGetRequest() {
        return new GetRequest();
    }

    public static HttpRequest newPutFormRequest() {
        return new ByteBodyRequest("PUT");
    }

    public static HttpRequest newPutRequest() {
        return new ByteBodyRequest("PUT");
    }

    public static HttpRequest newPostRequest() {
        return new MediaBodyRequest();
    }
}
