package com.app.core.cache;

import android.content.Context;

import com.app.core.cachekey.FileKeyGenerator;

import java.io.File;

/**
 * Songs cached as files named after the url's file name, in the given folder (the app's
 * cache/music folder when none is given), up to maxSize bytes.
 */
public class FileCache implements CacheProvider {
    public final File directory;
    public final long maxSize;
    public final FileKeyGenerator keyGenerator = new FileKeyGenerator();

    public FileCache(Context context, String cacheDir, long maxSize) {
        this.directory = cacheDir == null || cacheDir.isEmpty()
                ? new File(context.getCacheDir(), "music") : new File(cacheDir);
        this.maxSize = maxSize;
    }

    @Override
    public File getCacheDirectory() {
        return directory;
    }

    @Override
    public String getProxyUrl(String url) {
        File cached = new File(directory, keyGenerator.generateKey(url));
        return cached.isFile() ? cached.getAbsolutePath() : url;
    }
}
