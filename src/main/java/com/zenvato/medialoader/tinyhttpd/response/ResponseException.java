package com.zenvato.medialoader.tinyhttpd.response;

/**
 * A request the local media server cannot serve; status is what it answers with.
 */
public class ResponseException extends Exception {

    private final HttpStatus status;

    public ResponseException(HttpStatus status, String message) {
        super(message);
        this.status = status;
    }

    public HttpStatus getStatus() {
        return status;
    }
}
