/*
 * Replaces MMKV's native key-value storage with maps in memory. A static map holds one MMKV
 * instance per storage id, and each instance's shadow keeps its own map of values. Encoded values
 * keep their boxed Java type. Each decode returns the stored value only when it has the type that
 * decode reads; otherwise it returns the given default. Instances and their values last until
 * reset clears the static map.
 */
package com.smart.religion;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.mmkv.MMKV;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.HashMap;
import java.util.Map;

/**
 * Robolectric's part for MMKV, whose storage is native code for Android that the JVM can't load:
 * the calls the app makes (KVStorage), on one map per storage id, kept for the test.
 */
@Implements(MMKV.class)
public class ShadowMMKV {
    /**
     * Keyed by storage id only. The mode is ignored, so the same id opened in any mode gives the
     * same instance.
     */
    static final Map<String, MMKV> stores = new HashMap<>();

    @RealObject
    MMKV real;
    final Map<String, Object> values = new HashMap<>();

    @Implementation
    protected static String initialize(Context context) {
        // Only builds the root path string from the context's files directory; nothing is created
        // on disk.
        return context.getFilesDir() + "/mmkv";
    }

    @Implementation
    protected static MMKV mmkvWithID(String id, int mode) {
        // Handle 0 is never used, because every call the app makes on the instance is shadowed.
        return stores.computeIfAbsent(id, k -> ReflectionHelpers.callConstructor(MMKV.class, ClassParameter.from(long.class, 0L)));
    }

    @Implementation
    protected static MMKV defaultMMKV() {
        return mmkvWithID("mmkv.default", MMKV.SINGLE_PROCESS_MODE);
    }

    @Implementation
    protected boolean encode(String key, boolean value) {
        values.put(key, value);
        return true;
    }

    @Implementation
    protected boolean encode(String key, int value) {
        values.put(key, value);
        return true;
    }

    @Implementation
    protected boolean encode(String key, long value) {
        values.put(key, value);
        return true;
    }

    @Implementation
    protected boolean encode(String key, String value) {
        values.put(key, value);
        return true;
    }

    @Implementation
    protected boolean decodeBool(String key, boolean defaultValue) {
        // Example: after encode(k, 5) stores an Integer, decodeBool(k, false) returns false, and
        // decodeLong(k, 9) returns 9 because an Integer is not a Long.
        return values.get(key) instanceof Boolean ? (Boolean) values.get(key) : defaultValue;
    }

    @Implementation
    protected int decodeInt(String key, int defaultValue) {
        return values.get(key) instanceof Integer ? (Integer) values.get(key) : defaultValue;
    }

    @Implementation
    protected long decodeLong(String key, long defaultValue) {
        return values.get(key) instanceof Long ? (Long) values.get(key) : defaultValue;
    }

    @Implementation
    protected String decodeString(String key, String defaultValue) {
        return values.get(key) instanceof String ? (String) values.get(key) : defaultValue;
    }

    @Implementation
    protected SharedPreferences.Editor remove(String key) {
        values.remove(key);
        // Returns the MMKV itself as the editor so calls can be chained.
        return real;
    }

    @Resetter
    public static void reset() {
        // Clears only the id-to-instance map. Values live in each instance's shadow, so an
        // instance created after this starts empty.
        stores.clear();
    }
}
