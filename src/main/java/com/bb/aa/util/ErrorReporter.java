package com.bb.aa.util;

/**
 * Reports a caught exception that the app recovers from; it goes to the error log.
 */
public final class ErrorReporter {
    public static void report(Throwable t) {
        LogUtils.logError("ErrorReporter", String.valueOf(t), t);
    }
}
