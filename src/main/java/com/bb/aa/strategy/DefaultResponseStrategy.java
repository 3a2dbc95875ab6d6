package com.bb.aa.strategy;

import com.bb.aa.response.HttpResponse;

import java.io.OutputStream;

/**
 * Writes the body straight to the client; its length is given by the Content-Length header.
 */
public class DefaultResponseStrategy implements ResponseStrategy {
    @Override
    public OutputStream prepare(HttpResponse response) {
        return response.getOutputStream();
    }
}
