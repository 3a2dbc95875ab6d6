/*
 * Reads and writes key-value settings in one private SharedPreferences file. Every write opens its
 * own editor and commits it with apply, so the in-memory value changes at once and the disk write
 * happens in the background.
 */
package com.app.core.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/**
 * PreferenceStore over the application's SharedPreferences file "app_preference_store".
 */
public class SharedPreferencesStore implements PreferenceStore {

    /**
     * volatile, so a thread that sees the instance set also sees its fully built prefs field. The
     * check inside the lock makes sure only one instance is created.
     */
    private static volatile SharedPreferencesStore instance;

    public static SharedPreferencesStore getInstance() {
        if (instance == null) {
            synchronized (SharedPreferencesStore.class) {
                if (instance == null) {
                    // The shared instance is built from the application that Utils holds, so Utils
                    // must already have it when the first call comes.
                    instance = new SharedPreferencesStore(Utils.getApp());
                }
            }
        }
        return instance;
    }

    private final SharedPreferences prefs;

    public SharedPreferencesStore(Context context) {
        // Goes through the application context, so the store never keeps an activity alive.
        prefs = context.getApplicationContext().getSharedPreferences("app_preference_store", Context.MODE_PRIVATE);
    }

    @Override
    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    @Override
    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    @Override
    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    @Override
    public void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    @Override
    public void putFloat(String key, float value) {
        prefs.edit().putFloat(key, value).apply();
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    @Override
    public Integer getInt(String key, int defaultValue) {
        // The stored int is boxed to Integer. A missing key gives the default value.
        return prefs.getInt(key, defaultValue);
    }

    @Override
    public long getLong(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    @Override
    public float getFloat(String key, float defaultValue) {
        return prefs.getFloat(key, defaultValue);
    }

    @Override
    public String getString(String key) {
        // A missing key reads as "" here, not null.
        return prefs.getString(key, "");
    }

    @Override
    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    @Override
    public void put(String key, Object value) {
        SharedPreferences.Editor editor = prefs.edit();
        // Integer, Long, Float and Boolean keep their own type. Anything else, a Double for
        // example, is stored as its toString() text.
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            // A null value is stored through putString as null, which drops the key instead of
            // storing text.
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }

    @Override
    public Object get(String key) {
        // Reads from a snapshot map of all entries, so the result has whatever type was stored, or
        // null if the key is absent.
        return prefs.getAll().get(key);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T get(String key, T defaultValue) {
        Object value = prefs.getAll().get(key);
        // The cast is unchecked, so the caller must ask with the type that was stored. For
        // example, a key saved as Long and read as Integer fails only where the caller uses the
        // value.
        return value == null ? defaultValue : (T) value;
    }
}
