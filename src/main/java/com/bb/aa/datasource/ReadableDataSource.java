/*
 * Contract for a closeable byte source that can seek to a position, read into a buffer, report its
 * length, read a string and give its URL.
 */
package com.bb.aa.datasource;

import java.io.Closeable;
import java.io.IOException;

public interface ReadableDataSource extends Closeable {
    void seek(long position) throws IOException;

    int read(byte[] buf) throws IOException;

    long length() throws IOException;

    String readString() throws IOException;

    String getUrl();
}
