package com.bb.aa.strategy;

import com.bb.aa.response.HttpResponse;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Chooses the stream a response's body is written through.
 */
public interface ResponseStrategy {
    OutputStream prepare(HttpResponse response) throws IOException;
}
