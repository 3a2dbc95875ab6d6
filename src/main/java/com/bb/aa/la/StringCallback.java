package com.bb.aa.la;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Callback of one HTTP call, in the order the request calls it: onBefore with the request, then
 * either onError, or extractHeaders/onHeaders, extractBody and onResponse with the body of type T.
 */
public abstract class StringCallback<T> {

    /**
     * Before the request is sent; nothing to do by default.
     */
    public void onBefore(Request request, int id) {
    }

    public abstract void onError(Call call, Exception e, int id);

    public abstract Headers extractHeaders(Response response, int id);

    public abstract void onHeaders(Headers headers, int id);

    public abstract T extractBody(Response response, int id) throws IOException;

    /**
     * decode: the body is encrypted and must be decrypted first.
     */
    public abstract void onResponse(T response, int id, boolean decode);
}
