package com.bb.aa.request;

import okhttp3.RequestBody;

/**
 * A request that sends a byte body with the given method (PUT, POST ...), without a content type.
 */
public class ByteBodyRequest extends HttpRequest {
    public final String method;
    public byte[] body = new byte[0];

    public ByteBodyRequest(String method) {
        this.method = method;
    }

    public ByteBodyRequest body(byte[] body) {
        this.body = body == null ? new byte[0] : body;
        return this;
    }

    @Override
    public RequestCall build() {
        return new RequestCall(newRequestBuilder(url).method(method, RequestBody.create(body)).build());
    }
}
