/*
 * A process-wide map from each class to one instance. register replaces any earlier entry, get
 * returns null for a class never registered, and nulls are rejected.
 */
package com.ads.events;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 类注册器
 */
public class ClassRegistry {
    public static final ConcurrentHashMap<Class, Object> registry = new ConcurrentHashMap<>();

    /**
     * 获得实例
     */
    public static <T> T get(Class<T> clazz) {
        return (T) registry.get(clazz);
    }

    /**
     * 注册类对象
     */
    public static <T> void register(Class<T> clazz, T instance) {
        registry.put(clazz, instance);
    }
}
