package com.bb.aa.request;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Request;

/**
 * An HTTP request being put together: its url and headers. Subclasses add the method and body and
 * build the call that sends it.
 */
public abstract class HttpRequest {
    public String url;
    public final Map<String, String> headers = new LinkedHashMap<>();

    public HttpRequest url(String url) {
        this.url = url;
        return this;
    }

    public HttpRequest headers(Map<String, String> headers) {
        if (headers != null) {
            this.headers.putAll(headers);
        }
        return this;
    }

    public abstract RequestCall build();

    /**
     * The byte range the request's Range header asks for; the whole resource without that header.
     */
    public Range getRange() {
        return Range.parse(headers.get("Range"));
    }

    public final Request.Builder newRequestBuilder(String requestUrl) {
        Request.Builder builder = new Request.Builder().url(requestUrl);
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        return builder;
    }

    public static final class Range {
        public final long rangeOffset;
        public final boolean partial;

        public Range(long rangeOffset, boolean partial) {
            this.rangeOffset = rangeOffset;
            this.partial = partial;
        }

        /**
         * Reads the first position of "bytes=N-"; a missing or unreadable header asks for all of it.
         */
        public static Range parse(String header) {
            if (header != null && header.startsWith("bytes=")) {
                int dash = header.indexOf('-');
                if (dash > 6) {
                    try {
                        return new Range(Long.parseLong(header.substring(6, dash).trim()), true);
                    } catch (NumberFormatException ignored) {
                    }
                }
            }
            return new Range(0, false);
        }

        public long getRangeOffset() {
            return rangeOffset;
        }

        public boolean isPartial() {
            return partial;
        }
    }
}
