package com.base.core.file;

import android.content.Context;

import java.io.File;

/**
 * App file locations.
 */
public final class FileHelper {
    /**
     * The app's external cache folder, or its internal cache folder when no external storage is
     * mounted.
     */
    public static String getCachePath(Context context) {
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return dir.getAbsolutePath();
    }
}
