package com.bb.aa.adutil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Time helpers of the ad code: a monotonic clock for measuring durations, and a readable form of
 * epoch millis for the logs.
 */
public final class TimeUtils {

    public static long nanoTime() {
        return System.nanoTime();
    }

    /**
     * Epoch millis as local "yyyy-MM-dd HH:mm:ss".
     */
    public static String formatTime(long timeMillis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(timeMillis));
    }
}
