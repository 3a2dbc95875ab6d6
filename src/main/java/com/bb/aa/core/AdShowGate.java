package com.bb.aa.core;

import com.bb.aa.ads.AdIntervalConfig;
import com.bb.aa.storage.KVStorage;
import kotlin.jvm.internal.Intrinsics;

public final class AdShowGate {

    // True when the timestamp lies within the configured interval of now, in either direction.
    public static final boolean isOpen(long date) {
        long diff = Math.abs(System.currentTimeMillis() - date);
        return diff < AdIntervalConfig.getShowIntervalMillis();
    }

    /**
     * The key joins type and date, so each pair keeps its own timestamp. An unset key reads as 0,
     * the epoch.
     */
    public static final boolean isUnlocked(String type, Object date) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(date, "date");
        long lastShowTime = KVStorage.openDefaultStorage().getLong("KEY_IS_SHOW_AD_TODAY" + type + date, 0);
        return isOpen(lastShowTime);
    }

    public static final void markUnlocked(String type, Object date) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(date, "date");
        // Stores now under the same key isUnlocked reads, restarting the interval.
        KVStorage.openDefaultStorage().putLong("KEY_IS_SHOW_AD_TODAY" + type + date, System.currentTimeMillis());
    }
}
