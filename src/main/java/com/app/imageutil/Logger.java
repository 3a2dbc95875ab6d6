/*
 * Writes messages to the Android log under ImageLoader.TAG at error, warn, info or debug priority.
 * loggingEnabled switches all output off and debugEnabled gates debug only; both are volatile, so
 * a change made on one thread is seen by others.
 */
package com.app.imageutil;

import android.util.Log;

import com.nostra13.universalimageloader.core.ImageLoader;

public final class Logger {

    public static volatile boolean loggingEnabled = true;
    public static volatile boolean debugEnabled = false;

    /**
     * 启用/禁用调试记录信息
     */
    public static void setDebugEnabled(boolean debugEnabled) {
        Logger.debugEnabled = debugEnabled;
    }

    public static void error(Throwable ex) {
        log(Log.ERROR, ex, null);
    }

    public static void error(String message, Object... args) {
        log(Log.ERROR, null, message, args);
    }

    public static void warn(String message, Object... args) {
        log(Log.WARN, null, message, args);
    }

    public static void info(String message, Object... args) {
        log(Log.INFO, null, message, args);
    }

    public static void debug(String message, Object... args) {
        if (debugEnabled) {
            log(Log.DEBUG, null, message, args);
        }
    }

    public static void log(int priority, Throwable ex, String message, Object... args) {
        if (!loggingEnabled) return;

        // Formatting happens only when args are given, so a message containing a percent sign but
        // no args is printed as is.
        if (args.length > 0) {
            message = String.format(message, args);
        }

        String log;
        if (ex == null) {
            log = message;
        } else {
            // With an exception and no message, the exception's own message stands in, and the
            // stack trace follows on the next line.
            String logMessage = message == null ? ex.getMessage() : message;
            String logBody = Log.getStackTraceString(ex);
            log = String.format("%1$s\n%2$s", logMessage, logBody);
        }

        Log.println(priority, ImageLoader.TAG, log);
    }

}
