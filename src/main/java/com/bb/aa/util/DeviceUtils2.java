package com.bb.aa.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

public class DeviceUtils2 {
    /**
     * Null or empty names give false without querying. NameNotFoundException leaves info null, so
     * the result is also false.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        if (packageName == null || packageName.isEmpty()) return false;
        PackageInfo info = null;
        try {
            info = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            if (LogUtils.enabled) {
                LogUtils.logDebug(e.getMessage());
            }
        }
        return (info != null);
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Uses Settings.Secure.ANDROID_ID, so the value is the same as getAndroidId.
     */
    public static String getDeviceId(Context context) {
        return getAndroidId(context);
    }
}
