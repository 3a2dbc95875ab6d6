/*
 * Collects device, locale, network and app facts and formats them into slash-separated strings for
 * a user agent and a device signature. getChannel and getNetworkOperator read the static
 * ActivityStack.application, which must be set before they run. The root check is computed once
 * and then cached in static fields. Each value that goes into a path field has '/' replaced with
 * '_' so the field positions stay fixed.
 */
package com.bb.aa.util;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import com.bb.aa.constant.AppInfo;
import com.bb.aa.constant.LanguageOptions;
import com.blankj.utilcode.util.Utils;
import com.app.core.prefs.PreferenceStore;
import com.bb.aa.v3.VersionUtils;
import com.evtator.common.utils.OSUtils;
import java.io.File;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import com.blankj.utilcode.util.LanguageUtils;



public class DeviceInfo {

    public static String getChannel() {
        String channel="";
        try {
            Application context = ActivityStack.application;
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo =
                packageManager.getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            // A missing APP_CHANNEL key makes getString return null, and the concatenation then
            // yields the text "null". Any exception, such as no metadata bundle, leaves "".
            Object value = applicationInfo.metaData.getString("APP_CHANNEL");
            channel += value;
        } catch (Exception ignored) {
        }
        return channel;
    }
    /**
     * Falls back to "IN" when LanguageUtils has no locale.
     */
    public static String getCountry() {
        Locale locale = LanguageUtils.getSystemLanguage();
        if (locale != null) {
            return locale.getCountry();
        } else {
            return "IN";
        }
    }
    public static String getTimeZoneOffset() {
        TimeZone tz = TimeZone.getDefault();
        // The offset includes daylight saving and is truncated toward zero by integer division.
        // For example, +5:30 is 19800000 ms, giving "5", and -3:30 gives "-3".
        int offset = tz.getOffset(System.currentTimeMillis());
        return String.valueOf(offset / 3600_000);
    }
    public static String getLanguage() {
        Locale locale = LanguageUtils.getSystemLanguage();
        if (locale != null) {
            return locale.getLanguage();
        } else {
            return "EN";
        }
    }
    /**
     * Returns "" only when the telephony service is unavailable; otherwise the result is whatever
     * the manager reports.
     */
    public static String getNetworkOperator() {
        TelephonyManager tm = (TelephonyManager)ActivityStack.application.getSystemService(
            Context.TELEPHONY_SERVICE);
        if (tm != null) {
            return tm.getNetworkOperator();
        }
        return "";
    }
    public static String getProxy() {
        String host = System.getProperty("http.proxyHost");
        if (TextUtils.isEmpty(host)) {
            return "";
        } else {
            // When only the host property is set, the port is null and the result ends in "_null".
            String port = System.getProperty("http.proxyPort");
            return host + "_" + port;
        }
    }

    public static String getUserAgent() {
        return buildUserAgent(false);
    }

    /**
     * Builds sixteen slash-separated fields in a fixed order: "h5" or "android", ROM type, Android
     * release, model, brand_model, "V" plus version name, app name, network, channel, country,
     * MAC, two always-empty fields, hour offset, language and "Muslim". Any field that cannot be
     * read stays empty but keeps its slash.
     */
    public static String buildUserAgent(boolean isWebView) {
        String userAgent = "";
        if (isWebView) {
            userAgent += "h5/";
        } else {
            userAgent += "android/";
        }
        try {
            // If the ROM type cannot be read, the field is left empty instead of dropping the
            // separator.
            userAgent += OSUtils.getRomType().name().replace('/', '_') + "/";
        } catch (Exception e) {
            userAgent += "/";
        }
        userAgent += Build.VERSION.RELEASE + "/";//android 版本
        userAgent += com.blankj.utilcode.util.DeviceUtils.getModel().replace(
            '/', '_') + "/";
        userAgent += Build.BRAND.replace('/', '_') + "_"
            + Build.MODEL.replace('/', '_') + "/";
        userAgent += "V" + VersionUtils.getVersionName() + "/";
        userAgent += AppInfo.appName + "/";
        ConnectivityManager connMgr = (ConnectivityManager)Utils.getApp()
            .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connMgr != null) {
            NetworkInfo info = connMgr.getActiveNetworkInfo();
            // With no available active network, this field is left empty but keeps its slash.
            if (info != null && info.isAvailable()) {
                // Wi-Fi is written as "WIFI", mobile data as its subtype name, and any other
                // network type as an empty field.
                if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                    userAgent += "WIFI/";
                } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                    if (info.getSubtypeName() != null) {
                        userAgent += info.getSubtypeName().replace('/', '_') + "/";
                    } else {
                        userAgent += "/";
                    }
                } else {
                    userAgent += "/";
                }
            } else {
                userAgent += "/";
            }
        } else {
            userAgent += "/";
        }
        userAgent += getChannel() + "/";
        Locale locale = LanguageUtils.getSystemLanguage();
        String country = locale == null ? null : locale.getCountry();
        if (!TextUtils.isEmpty(country)) {
            userAgent += country.replace('/', '_') + "/";
        } else {
            userAgent += "/";
        }
        // An empty MAC is replaced by a fixed placeholder so this field is never blank.
        String mac = com.blankj.utilcode.util.DeviceUtils.getMacAddress();
        if (TextUtils.isEmpty(mac)) {
            mac = "02:00:00:00:00:00";
        }
        userAgent += mac.replace('/', '_') + "/";
        userAgent += "//";
        userAgent += getTimeZoneOffset() + "/";
        String language = locale == null ? null : locale.getLanguage();
        if (!TextUtils.isEmpty(language)) {
            userAgent += language;
        }
        userAgent += "/";
        userAgent += "Muslim";
        return userAgent;
    }
    /**
     * Joins four fields: network operator, VPN flag, proxy and root flag. For example, no
     * operator, no VPN, no proxy and an unrooted device give "/0//0".
     */
    public static String getDeviceSignature() {
        String zone = DeviceUtils.replaceIfNotEmpty(getNetworkOperator(), "\\/", "_");
        String signature = zone + "/";
        signature += (isVpnUsing() ? "1" : "0") + "/";
        String proxy = DeviceUtils.replaceIfNotEmpty(getProxy(), "\\/", "_");
        signature += proxy + "/";

        signature += ((!isRooted()) ? "0" : "1");
        return signature;
    }
    public static String getRegionCode() {
        return isEnglishUser() ? "EN" : "IN";
    }
    /**
     * Cache for isRooted: once rootChecked is true, rooted is returned without checking the file
     * system again for the life of the process.
     */
    public static boolean rootChecked;
    public static boolean rooted;
    //判断Root权限
    public static boolean hasSuBinary() {
        // A root hit needs an executable "su" in one of these fixed system directories.
        String[] axPaths =
            new String[] {"/system/bin/", "/system/xbin/", "/system/sbin/", "/sbin/", "/vendor/bin/"};
        try {
            for (String path : axPaths) {
                File su = new File(path + "su");
                if (su.exists() && su.canExecute()) {
                    return true;
                }
            }
        } catch (Exception e) {
        }
        return false;
    }
    //判断Root权限
    public static boolean hasSuInPath() {
        // Each directory of the PATH environment variable is probed for an executable "su".
        String PATH = System.getenv("PATH");
        List<String> pathList = Arrays.asList(PATH.split(":"));
        try {
            for (int i = 0; i < pathList.size(); i++) {
                File f = new File(pathList.get(i), "su");
                System.out.println("f.getAbsolutePath():" + f.getAbsolutePath());
                if (f.exists() && f.canExecute()) {
                    return true;
                }
            }
        } catch (Exception e) {
        }
        return false;
    }
    //    是否是root权限
    public static boolean isRooted() {
        // The fixed directories are checked first, so the PATH scan runs only when none of them
        // holds su.
        if (!rootChecked) {
            rootChecked = true;
            if (hasSuBinary() || hasSuInPath()) {
                rooted = true;
            } else {
                rooted = false;
            }
        }
        return rooted;
    }
    public static boolean isEnglishUser() {
        // When the user has stored no choice, the default is languages[1], so only a stored value
        // equal to languages[0] counts as English.
        String languageByUser = PreferenceStore.getInstance().getString("LANGUAGE_BY_USER", LanguageOptions.languages[1]);
        if (languageByUser.equals(LanguageOptions.languages[0])) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isVpnUsing() {
        ArrayList<String> networkList = new ArrayList<>();
        try {
            List<NetworkInterface> interfaces = Collections.list(
                NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface networkInterface : interfaces) {
                if (networkInterface.isUp())
                    networkList.add(networkInterface.getName());
            }
        } catch (Exception ex) {
            LogUtils.logDebug("isVpnUsing Network List didn't received");
        }
        // A VPN is reported only if an interface named "tun0" is up. If listing fails, only names
        // collected before the failure count, which usually means false.
        return networkList.contains("tun0");
    }
}
