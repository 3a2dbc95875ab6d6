package com.bb.aa.stream;

import com.bb.aa.datasource.ReadableDataSource;
import com.bb.aa.datasource.ReadableSource;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Opens a second, independent reader on a source's URL, so a request can read the remote data
 * directly while the cache download goes on.
 */
public final class CacheStreamFactory {

    public static ReadableDataSource create(ReadableSource source) {
        return new UrlSource(source.getUrl());
    }

    /** Reads the URL over HTTP; seek reopens the connection with a Range header. */
    public static final class UrlSource implements ReadableSource {
        public final String url;
        public HttpURLConnection connection;
        public InputStream input;
        public long offset;

        public UrlSource(String url) {
            this.url = url;
        }

        @Override
        public void seek(long position) throws IOException {
            close();
            offset = position;
            connection = (HttpURLConnection) new URL(url).openConnection();
            if (position > 0) {
                connection.setRequestProperty("Range", "bytes=" + position + "-");
            }
            input = connection.getInputStream();
        }

        @Override
        public int read(byte[] buf) throws IOException {
            if (input == null) {
                seek(offset);
            }
            return input.read(buf);
        }

        /** The whole length, -1 when the server does not tell it. */
        @Override
        public long length() throws IOException {
            if (connection == null) {
                seek(offset);
            }
            long rest = connection.getContentLengthLong();
            return rest < 0 ? -1 : offset + rest;
        }

        @Override
        public String readString() throws IOException {
            if (connection == null) {
                seek(offset);
            }
            return connection.getContentType();
        }

        @Override
        public String getUrl() {
            return url;
        }

        @Override
        public void close() throws IOException {
            if (input != null) {
                input.close();
                input = null;
            }
            if (connection != null) {
                connection.disconnect();
                connection = null;
            }
        }
    }
}
