package com.bb.aa.md;

import android.graphics.Bitmap;

import java.util.Collection;

/**
 * A bitmap cache addressed by string keys.
 */
public interface MemoryCache {
    boolean put(String key, Bitmap value);

    Bitmap get(String key);

    Bitmap remove(String key);

    Collection<String> keys();
}
