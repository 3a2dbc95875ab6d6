/*
 * Builds a GET call; params are added to the url as query pairs in insertion order, after any
 * query the url already has.
 */
package com.bb.aa.request;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.HttpUrl;

/**
 * A GET request; the parameters go into the url's query.
 */
public class GetRequest extends HttpRequest {
    public final Map<String, String> params = new LinkedHashMap<>();

    public GetRequest params(Map<String, String> params) {
        if (params != null) {
            // A key given again replaces its earlier value; a null map is ignored.
            this.params.putAll(params);
        }
        return this;
    }

    @Override
    public RequestCall build() {
        // HttpUrl.get throws when url is null or not a valid http or https url.
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            urlBuilder.addQueryParameter(param.getKey(), param.getValue());
        }
        return new RequestCall(newRequestBuilder(urlBuilder.build().toString()).get().build());
    }
}
