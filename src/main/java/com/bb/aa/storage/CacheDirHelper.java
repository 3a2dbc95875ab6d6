package com.bb.aa.storage;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public final class CacheDirHelper {
    /**
     * The app's external cache folder, or its internal one when external storage is not mounted.
     */
    public static String getCacheDir(Context context) {
        File dir = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                ? context.getExternalCacheDir() : null;
        return (dir != null ? dir : context.getCacheDir()).getPath();
    }
}
