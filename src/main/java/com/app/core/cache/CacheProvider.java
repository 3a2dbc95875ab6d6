package com.app.core.cache;

import java.io.File;

/**
 * Where played songs are cached: the folder, and the address to play a url from (the cached file
 * when there is one).
 */
public interface CacheProvider {
    File getCacheDirectory();

    String getProxyUrl(String url);
}
