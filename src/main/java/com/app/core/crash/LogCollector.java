package com.app.core.crash;

import com.vungle.warren.VungleLogger;

/**
 * What the crash reporter writes to: whether crash reports are on, and where a crash log goes.
 * Only crashes that pass through classes under defaultClassPrefix (the app's package) are kept.
 */
public final class LogCollector {
    public static String defaultClassPrefix = "com.smart.religion";

    public interface CrashCallback {
        boolean isCrashReportEnabled();

        void saveCrashLog(VungleLogger.LoggerLevel level, String type, String stackTrace, String exceptionClass,
                String threadId);
    }
}
