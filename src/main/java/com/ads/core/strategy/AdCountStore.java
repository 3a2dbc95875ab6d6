/*
 * Persists per-channel counters and lock expiry times in AdPreferences. Each value sits under a
 * fixed prefix plus the channel's position code, so every channel and every kind of limit has its
 * own key. Click, display and interval counts are stored as ints. Fail and request counts and all
 * expiry times are stored as strings and read back through StringParser. Expiry values are epoch
 * milliseconds: AdLimitChecker writes them, and AdChannelSelector skips a channel while one is
 * later than the current time. Each increment is a read followed by a separate write.
 */
package com.ads.core.strategy;

import com.bb.aa.adutil.AdPreferences;
import com.bb.aa.adutil.AppContextHolder;
import com.bb.aa.adutil.StringParser;

public class AdCountStore {

    // -------- Click Count --------
    public static int getClickCount(String channelKey) {
        return AdPreferences.getInt(
                AppContextHolder.getContext(),
                "key_ad_click_count" + channelKey,
                0
        );
    }

    /**
     * Reads and then writes, so a stored 4 becomes 5.
     */
    public static void incrementClickCount(String channelKey) {
        int current = getClickCount(channelKey);
        AdPreferences.putInt(AppContextHolder.getContext(), "key_ad_click_count" + channelKey, current + 1);
    }

    public static void clearClickCount(String channelKey) {
        AdPreferences.putInt(AppContextHolder.getContext(), "key_ad_click_count" + channelKey, 0);
    }

    /**
     * Read when filtering channels. A stored value later than now blocks the channel after its
     * click-count limit was hit.
     */
    public static long getClickExpireTime(String channelKey) {
        return StringParser.parseLongSafe(
                AdPreferences.getString(
                        AppContextHolder.getContext(),
                        "key_ad_click_expire_time" + channelKey,
                        ""
                )
        );
    }

    public static void setClickExpireTime(String channelKey, long expireTime) {
        AdPreferences.putString(
                AppContextHolder.getContext(),
                "key_ad_click_expire_time" + channelKey,
                String.valueOf(expireTime)
        );
    }

    // -------- Display Count --------
    public static void clearDisplayCount(String channelKey) {
        // Cleared together with the click count whenever a click limit is hit, so the click rate
        // restarts from fresh counts.
        AdPreferences.putInt(AppContextHolder.getContext(), "key_ad_display_count" + channelKey, 0);
    }

    public static int getDisplayCount(String channelKey) {
        return AdPreferences.getInt(
                AppContextHolder.getContext(),
                "key_ad_display_count" + channelKey,
                0
        );
    }

    public static void incrementDisplayCount(String channelKey) {
        int current = getDisplayCount(channelKey);
        AdPreferences.putInt(AppContextHolder.getContext(), "key_ad_display_count" + channelKey, current + 1);
    }

    // -------- CTR Expiration --------
    public static long getCtrExpireTime(String channelKey) {
        // This lock is set when the click-rate limit is hit. It is kept apart from the click-count
        // lock, so each has its own expiry.
        return StringParser.parseLongSafe(
                AdPreferences.getString(
                        AppContextHolder.getContext(),
                        "key_ctr_expire_time" + channelKey,
                        ""
                )
        );
    }

    public static void setCtrExpireTime(String channelKey, long expireTime) {
        AdPreferences.putString(
                AppContextHolder.getContext(),
                "key_ctr_expire_time" + channelKey,
                String.valueOf(expireTime)
        );
    }

    // -------- Failure Count --------
    public static void clearFailCount(String channelKey) {
        // Stored as the string "0" to match how getFailCount reads the value.
        AdPreferences.putString(AppContextHolder.getContext(), "ad_fail_count" + channelKey, "0");
    }

    public static int getFailCount(String channelKey) {
        return StringParser.parseIntSafe(
                AdPreferences.getString(
                        AppContextHolder.getContext(),
                        "ad_fail_count" + channelKey,
                        "0"
                )
        );
    }

    public static void incrementFailCount(String channelKey) {
        int count = getFailCount(channelKey) + 1;
        AdPreferences.putString(AppContextHolder.getContext(), "ad_fail_count" + channelKey, String.valueOf(count));
    }

    // -------- Request Interval Count --------
    public static void setIntervalCount(String channelKey, int interval) {
        // Overwrites rather than adds. The selector sets it to the channel's interval on a pick
        // and lowers it by one on each skipped pass.
        AdPreferences.putInt(AppContextHolder.getContext(), "key_ad_interval_count" + channelKey, interval);
    }

    public static int getIntervalCount(String channelKey) {
        return AdPreferences.getInt(
                AppContextHolder.getContext(),
                "key_ad_interval_count" + channelKey,
                0
        );
    }

    // -------- Expire Time (Fail) --------
    public static void setExpireTime(String channelKey, long expireTime) {
        // Holds the no-fill lock. Its key prefix differs from the request lock's, so the two locks
        // expire independently.
        AdPreferences.putString(
                AppContextHolder.getContext(),
                "key_ad_expire_time" + channelKey,
                String.valueOf(expireTime)
        );
    }

    public static long getExpireTime(String channelKey) {
        return StringParser.parseLongSafe(
                AdPreferences.getString(
                        AppContextHolder.getContext(),
                        "key_ad_expire_time" + channelKey,
                        "0"
                )
        );
    }

    // -------- Request Count --------
    public static int getRequestCount(String channelKey) {
        return StringParser.parseIntSafe(
                AdPreferences.getString(
                        AppContextHolder.getContext(),
                        "ad_request_count" + channelKey,
                        "0"
                )
        );
    }

    /**
     * Request counts grow only while a period limit is set. AdLimitChecker resets them to zero
     * once the limit is reached.
     */
    public static void incrementRequestCount(String channelKey) {
        int count = getRequestCount(channelKey) + 1;
        AdPreferences.putString(AppContextHolder.getContext(), "ad_request_count" + channelKey, String.valueOf(count));
    }

    public static void clearRequestCount(String channelKey) {
        AdPreferences.putString(AppContextHolder.getContext(), "ad_request_count" + channelKey, "0");
    }

    // -------- Request Expire Time --------
    public static long getRequestExpireTime(String channelKey) {
        return StringParser.parseLongSafe(
                AdPreferences.getString(
                        AppContextHolder.getContext(),
                        "ad_request_expire_time" + channelKey,
                        "0"
                )
        );
    }

    /**
     * Written by AdLimitChecker as now plus the period expiry in milliseconds.
     */
    public static void setRequestExpireTime(String channelKey, long expireTime) {
        AdPreferences.putString(
                AppContextHolder.getContext(),
                "ad_request_expire_time" + channelKey,
                String.valueOf(expireTime)
        );
    }
}
