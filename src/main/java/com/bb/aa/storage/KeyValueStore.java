package com.bb.aa.storage;

/**
 * A key-value store; the put methods report whether the value was written.
 */
public interface KeyValueStore {
    boolean putBoolean(String key, boolean value);

    boolean putInt(String key, int value);

    boolean putLong(String key, long value);

    boolean putString(String key, String value);

    boolean getBoolean(String key, boolean defaultValue);

    int getInt(String key, int defaultValue);

    long getLong(String key, long defaultValue);

    String getString(String key, String defaultValue);

    void remove(String key);
}
