/*
 * Copies and drains streams with optional cancellation: copyStream reads in chunks and asks
 * shouldStopCopy before the first read and after each chunk whether to abort, and closeSilently
 * closes while swallowing failures.
 */
package com.app.imageutil;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class IoUtils {

    public static final int DEFAULT_BUFFER_SIZE = 1024 * 32;
    public static final int DEFAULT_IMAGE_TOTAL_SIZE = 500 * 1024; // 500 Kb
    public static final int CONTINUE_LOADING_PERCENTAGE = 75;

    public static interface ProgressListener {
        /**
         * @return <b>true</b> - if loading should be continued; <b>false</b> - if loading should be cancelled
         */
        boolean onProgress(int current, int total);
    }

    /**
     * 复制数据流，可通过监听器取消复制
     */
    public static boolean copyStream(InputStream is, OutputStream os, ProgressListener listener, int bufferSize) throws IOException {
        int current = 0;
        // available() is only an estimate and may be 0; the 500 KB fallback serves only as the
        // progress denominator, not as a read limit.
        int total = is.available();
        if (total <= 0) {
            total = DEFAULT_IMAGE_TOTAL_SIZE;
        }

        final byte[] bytes = new byte[bufferSize];
        int count;
        if (shouldStopCopy(listener, current, total)) return false;
        while ((count = is.read(bytes, 0, bufferSize)) != -1) {
            os.write(bytes, 0, count);
            current += count;
            if (shouldStopCopy(listener, current, total)) return false;
        }
        os.flush();
        return true;
    }

    public static boolean shouldStopCopy(ProgressListener listener, int current, int total) {
        // Cancelling only takes effect below 75 percent: with total 100000 and current 80000, 80
        // is not below 75, so copying continues even if onProgress returns false.
        return listener != null && !listener.onProgress(current, total) && current * 100 / total < CONTINUE_LOADING_PERCENTAGE;
    }


    /**
     * Reads all data from stream and close it silently
     *
     * @param is Input stream
     */
    public static void consumeAndClose(InputStream is) {
        final byte[] bytes = new byte[DEFAULT_BUFFER_SIZE];
        // Reads to the end of the stream and discards the data; an IOException stops reading, and
        // the stream is closed either way.
        try {
            while (is.read(bytes, 0, DEFAULT_BUFFER_SIZE) != -1) ;
        } catch (IOException e) {
        } finally {
            closeSilently(is);
        }
    }


    /**
     * Closes object and ignore exceptions
     *
     * @param closeable Object to close
     */
    public static void closeSilently(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (Exception e) {

        }
    }
}
