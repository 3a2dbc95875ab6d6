package com.bb.aa.v3;

import android.content.Context;
import android.content.pm.PackageManager;

import com.blankj.utilcode.util.Utils;

/**
 * The app's version name as the package manager reports it; empty when it cannot be read.
 */
public final class VersionUtils {
    public static String getVersionName() {
        return getVersionName(Utils.getApp());
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
