package com.bb.aa.download;

import java.io.File;

/**
 * Told when a cached download fails or completes; percentsAvailable is how much of the source
 * the cache file holds.
 */
public interface DownloadListener {
    void onError(Throwable error);

    void onCompleted(String cacheKey, File file, int percentsAvailable);
}
