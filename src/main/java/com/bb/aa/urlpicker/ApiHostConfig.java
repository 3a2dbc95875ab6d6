package com.bb.aa.urlpicker;

import android.content.Context;
import android.text.TextUtils;

import com.bb.aa.storage.KVStorage;
import com.bb.aa.storage.KeyValueStore;

public class ApiHostConfig {

    private static final String KEY_API_HOST = "key_api_host";

    public static String cachedHost;

    public static KeyValueStore getPreferences() {
        return KVStorage.openSingleProcessStorage("apiHost");
    }

    public static boolean isBlocked(String host) {
        return false;
    }

    public static boolean isEnabled() {
        return true;
    }

    /**
     * The stored host is read once and cached. While the cache is empty, each call reads storage
     * again and returns "" when nothing is saved.
     */
    public static String getHost() {
        if (TextUtils.isEmpty(cachedHost)) {
            cachedHost = getPreferences().getString(KEY_API_HOST, "");
        }
        return cachedHost;
    }

    /**
     * Writes storage only; a host already cached is still what getHost returns.
     */
    public static void saveHost(String url) {
        getPreferences().putString(KEY_API_HOST, url);
    }

    /**
     * Overwrites any saved host with this fixed URL, in both cache and storage.
     */
    public static void initHost(Context context) {
        String url = "https://api.service.example/app";
        cachedHost = url;
        saveHost(url);
    }
}
