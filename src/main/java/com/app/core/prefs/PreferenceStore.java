/*
 * Key-value preference interface with typed put/get pairs, where each getter takes a default for a
 * missing key, plus untyped put/get that choose the type from the value. Callers reach the shared
 * instance through getInstance.
 */
package com.app.core.prefs;

/**
 * 偏好设置存储
 */
public interface PreferenceStore {

    /**
     * 应用内共用的存储，取自 SharedPreferences
     */
    static PreferenceStore getInstance() {
        // Returns whatever SharedPreferencesStore.getInstance hands out; the interface holds no
        // instance of its own.
        return SharedPreferencesStore.getInstance();
    }

    /**
     * 保存字符串
     */
    void putString(String key, String value);

    /**
     * 保存布尔变量
     */
    void putBoolean(String key, boolean value);

    /**
     * 保存int类型
     */
    void putInt(String key, int value);

    /**
     * 获取bool值 默认值
     */
    boolean getBoolean(String key, boolean defaultValue);

    /**
     * 获取int数据，默认值
     */
    Integer getInt(String key, int defaultValue);

    /**
     * 获取字符串数据
     */
    String getString(String key);

    /**
     * 获取字符串数据，默认值
     */
    String getString(String key, String defaultValue);

    void putLong(String key, long value);

    long getLong(String key, long defaultValue);

    void putFloat(String key, float value);

    float getFloat(String key, float defaultValue);

    /**
     * 按值的类型保存（String、Integer、Long、Float、Boolean）
     */
    void put(String key, Object value);

    /**
     * 取保存的值，没有时为 null
     */
    Object get(String key);

    /**
     * 取保存的值（保存时的类型），没有时返回默认值
     */
    <T> T get(String key, T defaultValue);

    /**
     * Forwards unchanged to put, so its behaviour comes entirely from the implementation of put.
     */
    default void putValue(String key, Object value) {
        put(key, value);
    }

    /**
     * Forwards unchanged to get(key, defaultValue), with the same type inference for T.
     */
    default <T> T getValue(String key, T defaultValue) {
        return get(key, defaultValue);
    }
}
