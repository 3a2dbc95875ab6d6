package com.bb.aa.download;

import com.bb.aa.cache.ProgressiveFile;
import com.bb.aa.datasource.ReadableDataSource;

/**
 * Copies a source into its progressive cache file. It is run on an executor; the listener hears
 * about completion or failure.
 */
public class Downloader implements Runnable {
    private final ReadableDataSource source;
    private final ProgressiveFile cacheFile;
    private final DownloadListener listener;
    private volatile boolean downloading;
    private volatile boolean cancelled;
    private volatile Thread thread;

    public Downloader(ReadableDataSource source, ProgressiveFile cacheFile, DownloadListener listener) {
        this.source = source;
        this.cacheFile = cacheFile;
        this.listener = listener;
    }

    @Override
    public void run() {
        downloading = true;
        thread = Thread.currentThread();
        try {
            source.seek(cacheFile.length());
            byte[] buffer = new byte[8192];
            int read;
            while (!cancelled && (read = source.read(buffer)) != -1) {
                cacheFile.append(buffer, read);
            }
            if (!cancelled) {
                cacheFile.complete();
                listener.onCompleted(source.getUrl(), cacheFile.getFile(), 100);
            }
        } catch (Exception e) {
            listener.onError(e);
        } finally {
            downloading = false;
        }
    }

    public boolean isDownloading() {
        return downloading;
    }

    public void cancel() {
        cancelled = true;
    }

    /**
     * The thread the download runs on, once it has started.
     */
    public Thread createThread() {
        return thread;
    }
}
