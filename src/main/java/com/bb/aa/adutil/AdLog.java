/*
 * Builds log lines prefixed with the caller's file name, line number and method name, but only
 * while the static enabled flag, which starts out true, is set and the message is not null.
 */
package com.bb.aa.adutil;

public class AdLog {
    public static boolean enabled;

    static {
        AdLog.enabled = true;
    }

    public static void logInfo(String s) {
        AdLog.printInfo("AdLib", s);
    }

    public static void printInfo(String tag, String s) {
        if(AdLog.enabled && s != null) {
            int i;
            // split into chunks of 3000 characters
            for(i = 0; i <= s.length() / 3000; ++i) {
                // i runs from 0 to length/3000 inclusive and the end index is clamped to the
                // length, so 6500 characters give chunks 0–2999, 3000–5999 and 6000–6499, while
                // exactly 6000 characters yield a third, empty chunk.
                String logInfo = AdLog.callerLocation() + s.substring(i * 3000, ((i + 1) * 3000 > s.length() ? s.length() : (i + 1) * 3000));
            }
        }
    }

    public static void logDebug(String s) {
        AdLog.printDebug("AdLib", s);
    }

    public static void printDebug(String tag, String s) {
        if(AdLog.enabled && s != null) {
            int i;
            for(i = 0; i <= s.length() / 3000; ++i) {
                String logInfo = AdLog.callerLocation() + s.substring(i * 3000, ((i + 1) * 3000 > s.length() ? s.length() : (i + 1) * 3000));
            }
        }
    }

    public static String callerLocation() {
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        // The fixed index counts frames from the top of the stack, so it lands on a different
        // frame depending on the path: logInfo to printInfo to callerLocation is one frame deeper
        // than logTrace to callerLocation.
        StackTraceElement stackTraceElement = stackTrace[4];
        return stackTraceElement.getFileName() + "(" + stackTraceElement.getLineNumber() + ") " + stackTraceElement.getMethodName()
                + ": ";
    }

    public static void logTrace(String s) {
        if(AdLog.enabled && s != null) {
            String logInfo = AdLog.callerLocation() + s;
        }
    }
}
