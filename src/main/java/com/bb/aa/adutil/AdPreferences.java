/*
 * Reads and writes int and string values in the private SharedPreferences file named
 * "ad_share_data", reopening it through the given Context on every call. Writes and removals go
 * through Editor.apply, so they show in memory at once and reach disk in the background with no
 * success result.
 */
package com.bb.aa.adutil;

import android.content.Context;
import android.content.SharedPreferences;

public class AdPreferences {

    /**
     * Returns def when the key is absent; a key stored as another type makes getInt throw
     * ClassCastException.
     */
    public static int getInt(Context context, String key, int def) {
        SharedPreferences mGet = context.getSharedPreferences("ad_share_data", Context.MODE_PRIVATE);
        return mGet.getInt(key, def);
    }

    public static String getString(Context context, String key, String def) {
        SharedPreferences mGet = context.getSharedPreferences("ad_share_data", Context.MODE_PRIVATE);
        return mGet.getString(key, def);
    }

    /**
     * Here def is the value written under key, not a fallback.
     */
    public static void putInt(Context context, String key, int def) {
        SharedPreferences mGet = context.getSharedPreferences("ad_share_data", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mGet.edit();
        editor.putInt(key, def);
        editor.apply();
    }

    public static void putString(Context context, String key, String def) {
        SharedPreferences mGet = context.getSharedPreferences("ad_share_data", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mGet.edit();
        editor.putString(key, def);
        editor.apply();
    }
    public static void remove(Context context, String key) {
        SharedPreferences mGet = context.getSharedPreferences("ad_share_data", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mGet.edit();
        editor.remove(key);
        editor.apply();
    }
}
