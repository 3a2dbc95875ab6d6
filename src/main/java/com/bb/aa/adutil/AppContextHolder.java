/*
 * Holds one Context in a static field for global access; getContext returns null until setContext
 * runs.
 */
package com.bb.aa.adutil;

import android.content.Context;

public class AppContextHolder {
    public static Context context;

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context context) {
        AppContextHolder.context = context;
    }
}
