/*
 * Null-tolerant emptiness checks for any Collection; isNotEmpty is the exact negation of
 * isNullOrEmpty.
 */
package com.bb.aa.adutil;

import java.util.Collection;

public class CollectionUtils {
    public static boolean isNullOrEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return collection != null && !collection.isEmpty();
    }
}
