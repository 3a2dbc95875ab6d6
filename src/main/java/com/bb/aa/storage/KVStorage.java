/*
 * Wraps the MMKV library behind the KeyValueStore interface. initialize must run before any open
 * method: it sets the static initialized flag, and every open method calls checkInitialized, which
 * throws a RuntimeException until then. Each open call builds a new MmkvStorage around the MMKV
 * instance for the given name and process mode, or around the default instance.
 */
package com.bb.aa.storage;

import android.content.Context;

import com.bb.aa.util.LogUtils;
import com.tencent.mmkv.MMKV;

/**
 * Simple Key-Value storage
 */
public class KVStorage {
    /**
     * Forwards each KeyValueStore call to the wrapped MMKV instance; put methods return MMKV's
     * encode result, and getters return defaultValue when the key is absent.
     */
    public static class MmkvStorage implements KeyValueStore {

        public MMKV mmkv;

        public MmkvStorage(MMKV mmkv) {
            this.mmkv = mmkv;
        }
        @Override
        public boolean putBoolean(String key, boolean value) {
            return mmkv.encode(key, value);
        }

        @Override
        public boolean putInt(String key, int value) {
            return mmkv.encode(key, value);
        }

        @Override
        public boolean putLong(String key, long value) {
            return mmkv.encode(key, value);
        }

        @Override
        public boolean putString(String key, String value) {
            return mmkv.encode(key, value);
        }

        @Override
        public boolean getBoolean(String key, boolean defaultValue) {
            return mmkv.decodeBool(key, defaultValue);
        }

        @Override
        public int getInt(String key, int defaultValue) {
            return mmkv.decodeInt(key, defaultValue);
        }

        @Override
        public long getLong(String key, long defaultValue) {
            return mmkv.decodeLong(key, defaultValue);
        }

        @Override
        public String getString(String key, String defaultValue) {
            return mmkv.decodeString(key, defaultValue);
        }

        @Override
        public void remove(String key) {
            mmkv.remove(key);
        }
    }

    /**
     * Static and process-wide; only initialize sets it, and it stays false if initialization
     * throws twice.
     */
    public static boolean initialized;

    public static void checkInitialized() {
        if (!initialized) {
            throw new RuntimeException("KVStorage has not initialize!");
        }
    }

    /**
     * Open the storage which will be used only in current process.
     *
     * @param name the storage name
     * @return the KeyValueStore
     */
    public static KeyValueStore openSingleProcessStorage(String name) {
        checkInitialized();
        return openStorageWithMode(name, MMKV.SINGLE_PROCESS_MODE);
    }

    /**
     * Open the storage which can be read/write across processes.
     *
     * @param name the storage name
     * @return the KeyValueStore
     */
    public static KeyValueStore openMultiProcessStorage(String name) {
        checkInitialized();
        return openStorageWithMode(name, MMKV.MULTI_PROCESS_MODE);
    }


    /**
     * The mode goes straight to MMKV.mmkvWithID, for example SINGLE_PROCESS_MODE or
     * MULTI_PROCESS_MODE as used by the two methods above.
     */
    public static KeyValueStore openStorageWithMode(String name, int mode) {
        checkInitialized();
        MMKV mmkv = MMKV.mmkvWithID(name, mode);
        return new MmkvStorage(mmkv);
    }

    public static KeyValueStore openDefaultStorage() {
        checkInitialized();
        MMKV mmkv = MMKV.defaultMMKV();
        return new MmkvStorage(mmkv);
    }

    /**
     * initialize the underline storage, must call at first entry on app.
     *
     * @param context Context
     */
    public static void initialize(Context context) {
        // A first failure is logged when logging is on, and initialization is tried once more; a
        // second throwable leaves initialized false and reaches the caller.
        try {
            MMKV.initialize(context);
        } catch (Throwable t) {
            if (LogUtils.enabled) {
                LogUtils.logDebug("Exception：" + t.getMessage());
            }
            MMKV.initialize(context);
        }
        initialized = true;
    }
}
