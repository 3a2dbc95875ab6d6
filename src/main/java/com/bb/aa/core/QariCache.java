/*
 * Keeps a process-wide map keyed by QariItem that clearCache empties; the concurrent map lets
 * threads use it without external locking.
 */
package com.bb.aa.core;

import com.garvalix.labs.androidquran.common.audio.QariItem;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class QariCache {
    public static Map<QariItem, Object> cache = new ConcurrentHashMap<>();

    public static void clearCache() {
        cache.clear();
    }
}
