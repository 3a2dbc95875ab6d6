package com.common.core.util;

import android.os.SystemClock;

/**
 * Guards against double taps.
 */
public final class ClickUtils {
    public static final long MIN_CLICK_INTERVAL = 500L;
    public static long lastClickTime;

    /**
     * True when the last accepted click was less than 500 ms ago. A click that is not too fast
     * becomes the new last accepted click.
     */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < MIN_CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
