package com.bb.aa.urlpicker;

import android.content.Context;
import android.text.TextUtils;

import com.bb.aa.storage.KVStorage;
import com.bb.aa.storage.KeyValueStore;

public class ApiHostConfig {

    private static final String KEY_API_HOST = "key_api_host";

    private static final String KEY_CONTENT_HOST = "key_content_host";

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
     * Takes the saved host (the one saveHost chose), or this fixed URL when none is saved.
     */
    public static void initHost(Context context) {
        String url = "https://api.service.example/app";
        String saved = getPreferences().getString(KEY_API_HOST, "");
        cachedHost = TextUtils.isEmpty(saved) ? url : saved;
    }

    /**
     * A fixed content address (CDN files, Google web APIs) with its scheme and host replaced by the
     * host saved under key_content_host, e.g. "http://127.0.0.1:8080"; unchanged when none is saved.
     */
    public static String contentUrl(String url) {
        String host = getPreferences().getString(KEY_CONTENT_HOST, "");
        if (TextUtils.isEmpty(host)) {
            return url;
        }
        int path = url.indexOf('/', url.indexOf("://") + 3);
        return host + (path < 0 ? "" : url.substring(path));
    }
}
