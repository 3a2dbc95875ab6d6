package com.bb.aa.ads;

import com.bb.aa.storage.KVStorage;

/**
 * How long a feature unlocked by watching an ad stays unlocked: one day from the ad. The time of
 * the last ad is kept per key (a skin, a colour) in the default storage.
 */
public final class AdIntervalConfig {
    public static final long INTERVAL_MILLIS = 24 * 60 * 60 * 1000L;
    public static final String KEY_SHOWN_TIME = "key_ad_interval_shown_time";

    public static long getInterval() {
        return INTERVAL_MILLIS;
    }

    public static long getShowIntervalMillis() {
        return INTERVAL_MILLIS;
    }

    /**
     * True when an ad may be asked for this key again, i.e. the last one recorded for it is at
     * least one interval old (never recorded counts as old).
     */
    public static boolean isAllowed(String key) {
        long shownTime = KVStorage.openDefaultStorage().getLong(KEY_SHOWN_TIME + key, 0);
        return System.currentTimeMillis() - shownTime >= INTERVAL_MILLIS;
    }

    public static void recordShown(long time, String key) {
        KVStorage.openDefaultStorage().putLong(KEY_SHOWN_TIME + key, time);
    }
}
