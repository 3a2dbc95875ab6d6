/*
 * Gates logging on the static enabled flag. Messages are prefixed with the caller's file, line and
 * method, and logChunked splits long text into pieces of at most 3000 characters. Each method
 * returns immediately when logging is off or the message is null.
 */
package com.bb.aa.util;

/**
 * 管理日志打印
 *
 */
public class LogUtils {
    public static boolean enabled;
    public static void log(String message) {
        logChunked("Muslim", message);
    }
    public static void logWithTag(String name, String message) {
        if (!enabled || message == null) {
            return;
        }
        message = getCallerLocation() + message;
    }

    public static void logDebug(String message) {
        if (!enabled || message == null) {
            return;
        }
        message = getCallerLocation() + message;
    }

    public static void logInfo(String message) {
        if (!enabled || message == null) {
            return;
        }
        message = getCallerLocation() + message;
    }

    public static void logError(String tag, String message, Throwable t) {
        if (!enabled || message == null) {
            return;
        }

    }

    public static void logChunked(String tag, String message) {
        if (!enabled || message == null) {
            return;
        }
        // Splits the message into pieces of at most 3000 characters. For example, a 6500-character
        // message gives [0,3000), [3000,6000) and [6000,6500).
        for (int i = 0; i <= message.length() / 3000; i++) {
            int start = i * 3000;
            int end = (i + 1) * 3000;
            if (end > message.length()) {
                end = message.length();
            }
            String line = message.substring(start, end);
            line = getCallerLocation() + line;
        }
    }

    public static String getCallerLocation() {
        // On Android, index 4 skips the stack-capture frames, getCallerLocation and the LogUtils
        // method that called it, naming that method's caller. Through log(), that caller is log
        // itself.
        StackTraceElement element = Thread.currentThread().getStackTrace()[4];

        return element.getFileName() + "(" + element.getLineNumber() + ") " + element.getMethodName() + ": ";
    }
}
