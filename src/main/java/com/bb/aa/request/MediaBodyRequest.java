/*
 * Builds a POST call whose body bytes carry mediaType; a null passed to body becomes an empty
 * array.
 */
package com.bb.aa.request;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * A POST request whose byte body has a content type.
 */
public class MediaBodyRequest extends HttpRequest {
    public MediaType mediaType;
    public byte[] body = new byte[0];

    public MediaBodyRequest mediaType(MediaType mediaType) {
        this.mediaType = mediaType;
        return this;
    }

    public MediaBodyRequest body(byte[] body) {
        this.body = body == null ? new byte[0] : body;
        return this;
    }

    @Override
    public RequestCall build() {
        // If mediaType is still null, OkHttp sends the body with no Content-Type header.
        return new RequestCall(newRequestBuilder(url).post(RequestBody.create(body, mediaType)).build());
    }
}
