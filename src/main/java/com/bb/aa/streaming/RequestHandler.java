/*
 * Contract for writing the answer to one HTTP request into a response, with destroy releasing
 * whatever the handler holds; handle may fail with a response or I/O exception.
 */
package com.bb.aa.streaming;

import com.zenvato.medialoader.tinyhttpd.response.ResponseException;

import com.bb.aa.response.HttpResponse;
import com.bb.aa.request.HttpRequest;

import java.io.IOException;

public interface RequestHandler {
    void handle(HttpRequest request, HttpResponse response) throws ResponseException, IOException;

    void destroy();
}
