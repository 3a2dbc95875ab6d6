package com.bb.aa.constant;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

/**
 * The app's name as the device shows it (its launcher label), used in the user agent; '/' is
 * replaced there as in the other user agent fields.
 */
public final class AppInfo {
    public static final String appName = loadAppName();

    public static String loadAppName() {
        Application app = Utils.getApp();
        return String.valueOf(app.getApplicationInfo().loadLabel(app.getPackageManager())).replace('/', '_');
    }
}
