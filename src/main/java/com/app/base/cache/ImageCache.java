/*
 * Contract for an image cache keyed by URL: get returns the stored file, while the put methods
 * store a downloaded stream or a bitmap.
 */
package com.app.base.cache;

import android.graphics.Bitmap;

import com.app.imageutil.IoUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public interface ImageCache {
    File get(String url);
    boolean putStream(String url, InputStream stream, IoUtils.ProgressListener listener) throws IOException;
    boolean putBitmap(String url, Bitmap bitmap) throws IOException;
}
