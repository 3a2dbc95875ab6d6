package com.bb.aa.response;

import com.zenvato.medialoader.tinyhttpd.response.HttpStatus;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The answer to one request of the local media server, written to the client's stream: the status
 * line and headers go out before the first body byte.
 */
public class HttpResponse {
    public final OutputStream out;
    public final Map<String, String> headers = new LinkedHashMap<>();
    public HttpStatus status;
    public OutputStream body;
    public boolean headersSent;

    public HttpResponse(OutputStream out) {
        this.out = out;
    }

    public void setStatus(HttpStatus status) {
        this.status = status;
    }

    public void addHeader(String name, String value) {
        headers.put(name, value);
    }

    public OutputStream getOutputStream() {
        return out;
    }

    /**
     * The stream the body bytes go through; the response's own stream until one is set.
     */
    public void setBody(OutputStream body) {
        this.body = body;
    }

    public void write(byte[] buffer, int offset, int length) throws IOException {
        if (!headersSent) {
            StringBuilder head = new StringBuilder("HTTP/1.1 ").append(status).append("\r\n");
            for (Map.Entry<String, String> header : headers.entrySet()) {
                head.append(header.getKey()).append(": ").append(header.getValue()).append("\r\n");
            }
            out.write(head.append("\r\n").toString().getBytes(StandardCharsets.US_ASCII));
            headersSent = true;
        }
        (body != null ? body : out).write(buffer, offset, length);
    }
}
