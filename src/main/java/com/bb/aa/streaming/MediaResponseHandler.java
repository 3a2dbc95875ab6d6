/*
 * Serves one HTTP request for media. It either streams bytes from a cache file that a background
 * download fills progressively, or reads straight from the source when a ranged request starts far
 * beyond the cached data. handle writes the status and headers, lets the strategy prepare the
 * body, then picks a path. On the cache path each read may start the download thread and waits on
 * lock until enough bytes exist. BufferingListener records download errors and wakes the waiters.
 * destroy stops the download, interrupts its thread and closes the cache file.
 */
package com.bb.aa.streaming;

import android.text.TextUtils;

import com.bb.aa.response.HttpResponse;
import com.bb.aa.stream.CacheStreamFactory;
import com.bb.aa.cache.ProgressiveFile;
import com.bb.aa.datasource.ReadableDataSource;
import com.bb.aa.datasource.ReadableSource;
import com.bb.aa.download.DownloadListener;
import com.bb.aa.download.Downloader;
import com.bb.aa.strategy.DefaultResponseStrategy;
import com.bb.aa.strategy.ResponseStrategy;
import com.bb.aa.request.HttpRequest;
import com.zenvato.medialoader.tinyhttpd.response.HttpStatus;
import com.zenvato.medialoader.tinyhttpd.response.ResponseException;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.ExecutorService;

public class MediaResponseHandler implements RequestHandler {
    public ReadableDataSource source;
    public ProgressiveFile cacheFile;
    public DownloadListener listener;
    public final Downloader downloader;
    /**
     * Volatile so destroy, running on another thread, sees the thread most recently started by
     * startDownloadIfNeeded.
     */
    public volatile Thread downloadThread;
    /**
     * Written on the download thread by the listener and read by waiting readers, which turn a
     * non-null value into a server error.
     */
    private volatile Throwable downloadError;
    /**
     * Monitor used only for wait and notify between readers and the listener.
     * startDownloadIfNeeded instead synchronizes on the handler itself.
     */
    public final Object lock = new Object();
    public final ExecutorService executor;
    public ResponseStrategy strategy = new DefaultResponseStrategy();

    public MediaResponseHandler(ReadableDataSource source, ProgressiveFile cacheFile, DownloadListener listener, ExecutorService executor) {
        this.source = source;
        this.cacheFile = cacheFile;
        this.listener = listener;
        this.downloader = new Downloader(source, cacheFile, new BufferingListener());
        this.executor = executor;
    }

    @Override
    public void handle(HttpRequest request, HttpResponse response) throws ResponseException, IOException {
        writeHeaders(request, response);
        response.setBody(strategy.prepare(response));
        long offset = request.getRange().getRangeOffset();
        if (canServeFromCache(request)) {
            writeFromCache(offset, response);
        } else {
            writeFromSource(offset, response);
        }
    }

    public final void writeHeaders(HttpRequest request, HttpResponse response) throws IOException {
        // 206 Partial Content for ranged requests, 200 OK otherwise.
        response.setStatus(request.getRange().isPartial() ? HttpStatus.PARTIAL_CONTENT : HttpStatus.OK);
        response.addHeader("Accept-Ranges", "bytes");
        // A completed cache supplies the exact length; otherwise the source's length is used, and
        // a negative value means unknown and suppresses both length headers.
        long totalLength = cacheFile.isCompleted() ? cacheFile.length() : source.length();
        if (totalLength >= 0) {
            // For a 1000-byte resource requested from offset 400, this gives Content-Length 600
            // and Content-Range "bytes 400-999/1000".
            long contentLength = request.getRange().isPartial() ? totalLength - request.getRange().getRangeOffset() : totalLength;
            response.addHeader("Content-Length", String.valueOf(contentLength));
        }
        if (totalLength >= 0 && request.getRange().isPartial()) {
            String contentRange = String.format("bytes %d-%d/%d", request.getRange().getRangeOffset(), totalLength - 1L, totalLength);
            response.addHeader("Content-Range", contentRange);
        }
        // TextUtils.isEmpty covers both null and "", so a missing type adds no header.
        String contentType = source.readString();
        if (!TextUtils.isEmpty(contentType)) {
            response.addHeader("Content-Type", contentType);
        }
    }

    @Override
    public void destroy() {
        // Cancels the downloader first, then interrupts the recorded thread if one exists, and
        // closes the cache file.
        downloader.cancel();
        if (downloadThread != null) {
            downloadThread.interrupt();
        }
        try {
            cacheFile.close();
        } catch (IOException e) {
        }
    }

    /**
     * Starts the downloader on its own thread only when the cache is incomplete, the downloader is
     * idle and no earlier download thread is still alive. The method is synchronized so concurrent
     * readers cannot start it twice.
     */
    public final synchronized void startDownloadIfNeeded() throws IOException {
        // A thread that has ended no longer counts as alive, so a failed or cancelled download is
        // started again on the next read.
        boolean alive = downloadThread != null && downloadThread.getState() != Thread.State.TERMINATED;
        if (!cacheFile.isCompleted() && !downloader.isDownloading() && !alive) {
            // Clears the previous failure so readers waiting on the new download are not aborted
            // by an old error.
            downloadError = null;
            downloadThread = new Thread(downloader);
            downloadThread.start();
        }
    }

    // Serve from the cache unless a partial request starts beyond the cached data plus 20% of the source.
    public final boolean canServeFromCache(HttpRequest request) throws IOException {
        long sourceLength = source.length();
        boolean sourceLengthKnown = sourceLength > 0;
        long cacheAvailable = cacheFile.length();
        // With a 1,000,000-byte source and 100,000 cached bytes the limit is 300,000, so a range
        // from 250,000 uses the cache and one from 400,000 goes to the source. An unknown length
        // (0 or less) or a non-ranged request always uses the cache.
        return !sourceLengthKnown || !request.getRange().isPartial() || request.getRange().getRangeOffset() <= cacheAvailable + 0.2F * sourceLength;
    }

    public final void writeFromCache(long offset, HttpResponse response) throws ResponseException, IOException {
        // Copies in 8 KB chunks, advancing the offset by each chunk until readData returns -1.
        byte[] buffer = new byte[8192];
        int readBytes;
        while ((readBytes = readData(offset, buffer, buffer.length)) != -1) {
            response.write(buffer, 0, readBytes);
            offset += readBytes;
        }
    }

    public final void writeFromSource(long offset, HttpResponse response) throws IOException {
        // Builds a separate data source for this request. It is positioned at the offset and
        // closed in finally even if a write fails, and it leaves the cache file and the download
        // thread untouched.
        ReadableDataSource temp = CacheStreamFactory.create((ReadableSource) source);
        try {
            temp.seek(offset);
            byte[] buffer = new byte[8192];
            int readBytes;
            while ((readBytes = temp.read(buffer)) != -1) {
                response.write(buffer, 0, readBytes);
            }
        } finally {
            temp.close();
        }
    }

    // Waits until the cache holds the requested range or the download has completed.
    public final int readData(long offset, byte[] buffer, int size) throws ResponseException, IOException {
        startDownloadIfNeeded();
        // Reading 8192 bytes at offset 16384 waits until the cache holds 24576 bytes. Completion
        // also ends the wait, so a short last chunk near the end is still returned.
        while (!cacheFile.isCompleted() && cacheFile.length() < offset + size) {
            // Checked on every pass, so a failed download becomes a 500 response instead of an
            // endless wait.
            if (downloadError != null) {
                throw new ResponseException(HttpStatus.INTERNAL_ERROR, "Downloading failed");
            }
            waitForData();
        }
        return cacheFile.read(offset, buffer);
    }

    public final void waitForData() throws ResponseException {
        synchronized (lock) {
            try {
                // A timed wait is needed because the listener notifies only on completion or error,
                // not on partial progress.
                lock.wait(1000);
            } catch (InterruptedException e) {
                // Interruption of the waiting reader is reported as a 500 response exception.
                throw new ResponseException(HttpStatus.INTERNAL_ERROR, "Waiting for downloading is interrupted");
            }
        }
    }

    /**
     * On completion it wakes all waiters before forwarding to the outer listener. Errors are
     * recorded and wake all waiters before being forwarded.
     */
    public final class BufferingListener implements DownloadListener {
        @Override
        public void onError(Throwable error) {
            // The error is stored before notifying, so a woken reader finds it at its next loop
            // check.
            downloadError = error;
            synchronized (lock) {
                lock.notifyAll();
            }
            listener.onError(error);
        }

        @Override
        public void onCompleted(String cacheKey, File file, int percentsAvailable) {
            // Wakes all readers so they see the completed cache at once instead of after their
            // timed wait.
            synchronized (lock) {
                lock.notifyAll();
            }
            listener.onCompleted(cacheKey, file, percentsAvailable);
        }
    }
}
