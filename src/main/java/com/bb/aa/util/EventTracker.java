/*
 * Sends analytics events to Firebase Analytics and adds a userId and a shared set of app and
 * device parameters to each event's Bundle. Integer events go through logPrefixedEvent, which
 * builds the event name by putting a stored prefix in front of the number. String events go
 * through logNamedEvent with the name unchanged. commonParams is filled lazily on the first log
 * call and kept statically for all later events, while setUserProperties sets user-level
 * properties separately.
 */
package com.bb.aa.util;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.bb.aa.v3.VersionUtils;
import com.bb.aa.storage.KVStorage;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.evtator.common.base.BaseApp;

import java.util.HashMap;
import java.util.Map;

/**
 * Firebase统计工具类
 */
public class EventTracker {

    /**
     * Filled by initCommonParams only while empty; because it is public and also returned by
     * getCommonParams, entries added elsewhere are copied into every later event.
     */
    public static HashMap<String, String> commonParams = new HashMap<>();

    public static void logEvent2(int event) {
        logPrefixedEvent(event, null);
    }

    public static void logEventWithParams(int event, Bundle params) {
        logPrefixedEvent(event, params);
    }

    public static void logPrefixedEvent(int event, Bundle params) {
        // Event 0 is dropped before any parameters are built or Firebase is touched.
        if (event == 0) return;

        initCommonParams();

        // A null Bundle is replaced so the userId and common parameters can still be attached; a
        // Bundle passed in by the caller is modified in place.
        if (params == null) {
            params = new Bundle();
        }

        Map<String, Object> paramMap = new HashMap<>();
        if (!params.isEmpty()) {
            for (String key : params.keySet()) {
                Object value = params.get(key);
                if (value != null) {
                    paramMap.put(key, value);
                }
            }
        }

        paramMap.size();

        // The user id is made a string by concatenation and written after the caller's values, so
        // a caller-supplied userId key is overwritten.
        params.putString("userId", UserPrefs.getUserId() + "");


        // Common parameters are written last, so they overwrite any caller key of the same name,
        // such as brand or model.
        if (!commonParams.isEmpty()) {
            for (String key : commonParams.keySet()) {
                params.putString(key, commonParams.get(key));
            }
        }

        // The Firebase event name is the prefix followed by the number, for example prefix "wt_"
        // and event 12 give "wt_12".
        FirebaseAnalytics.getInstance(BaseApp.getInstance()).logEvent(getEventPrefix() + event, params);
    }

    public static void logNamedEvent(String event, Bundle params) {
        // Null or empty names are dropped; unlike logPrefixedEvent, the name is sent without the
        // prefix.
        if (TextUtils.isEmpty(event)) return;

        initCommonParams();

        if (params == null) {
            params = new Bundle();
        }

        Map<String, Object> paramMap = new HashMap<>();
        if (!params.isEmpty()) {
            for (String key : params.keySet()) {
                Object value = params.get(key);
                if (value != null) {
                    paramMap.put(key, value);
                }
            }
        }

        paramMap.size();

        params.putString("userId", UserPrefs.getUserId() + "");


        if (!commonParams.isEmpty()) {
            for (String key : commonParams.keySet()) {
                params.putString(key, commonParams.get(key));
            }
        }

        FirebaseAnalytics.getInstance(BaseApp.getInstance()).logEvent(event, params);
    }

    public static void logCustomEvent(String event, Bundle params) {
        logNamedEvent(event, params);
    }

    public static HashMap<String, String> getCommonParams() {
        return commonParams;
    }

    //统计前缀
    public static String eventPrefix;

    /**
     * Storage is read only while eventPrefix is empty, so the first non-empty result is cached;
     * "wt_" is returned when nothing is stored under the key.
     */
    public static String getEventPrefix() {
        if (TextUtils.isEmpty(eventPrefix)) {
            eventPrefix = KVStorage.openDefaultStorage().getString("key_stiff", "wt_");
        }
        return eventPrefix;
    }

    /**
     * firebase 用户属性
     * OS, OSVersion, appVersion, brand, model, networkStatus, member_id, deviceToken
     */
    public static void setUserProperties() {
        // Each property is set on the shared Firebase instance; brand and model go through
        // nullToEmpty here, while initCommonParams stores them as they are.
        FirebaseAnalytics.getInstance(BaseApp.getInstance()).setUserProperty("OS", "android");
        FirebaseAnalytics.getInstance(BaseApp.getInstance()).setUserProperty("OSVersion", DeviceUtils.getOsVersion());
        FirebaseAnalytics.getInstance(BaseApp.getInstance()).setUserProperty("appVersion", VersionUtils.getVersionName(BaseApp.getInstance()));
        FirebaseAnalytics.getInstance(BaseApp.getInstance()).setUserProperty("brand", DeviceUtils.nullToEmpty(android.os.Build.BRAND));
        FirebaseAnalytics.getInstance(BaseApp.getInstance()).setUserProperty("model", DeviceUtils.nullToEmpty(Build.MODEL));
        FirebaseAnalytics.getInstance(BaseApp.getInstance()).setUserProperty("networkStatus", com.blankj.utilcode.util.NetworkUtils.getNetworkType().name());
        FirebaseAnalytics.getInstance(BaseApp.getInstance()).setUserProperty("member_id", UserPrefs.getUserId() + "");
        FirebaseAnalytics.getInstance(BaseApp.getInstance()).setUserProperty("deviceToken", DeviceUtils.getDeviceId(BaseApp.getInstance()));

    }

    // 普通事件统计只添加这些参数
    public static void initCommonParams() {
        // Values are captured once, on the first log call, and reused until the map is cleared;
        // the version name and device id are read at that moment.
        if (commonParams.isEmpty()) {
            commonParams.put("OS", "android");
            commonParams.put("appVersion", VersionUtils.getVersionName(BaseApp.getInstance()));
            commonParams.put("brand", android.os.Build.BRAND);
            commonParams.put("model", Build.MODEL);
            commonParams.put("deviceToken", DeviceUtils.getDeviceId(BaseApp.getInstance()));
        }
    }

    public static void setUserProperty2(String name, String property) {
        // Sets one named property; unlike setUserProperties, it takes its context from
        // ActivityStack.application.
        FirebaseAnalytics.getInstance(ActivityStack.application).setUserProperty(name, property);
    }
}
