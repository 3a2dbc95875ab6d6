package com.app.core.prefs;

/**
 * 偏好设置存储
 */
public interface PreferenceStore {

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
}
