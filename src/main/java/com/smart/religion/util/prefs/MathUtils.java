package com.smart.religion.util.prefs;

/**
 * Small helpers: a default for a missing number, and a class looked up by name.
 */
public final class MathUtils {

    private MathUtils() {
    }

    public static long valueOrDefault(Long value, long defaultValue) {
        return value != null ? value : defaultValue;
    }

    /**
     * Returns null when no class has that name.
     */
    public static Class<?> loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
