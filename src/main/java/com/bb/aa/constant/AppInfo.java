package com.bb.aa.constant;

import android.content.Context;

import com.bb.aa.adutil.AppContextHolder;

/**
 * The app's name as the device shows it (its launcher label), used in the user agent; '/' is
 * replaced there as in the other user agent fields.
 */
public final class AppInfo {
    public static final String appName = loadAppName();

    public static String loadAppName() {
        Context context = AppContextHolder.getContext();
        if (context == null) {
            return "";
        }
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager())).replace('/', '_');
    }
}
