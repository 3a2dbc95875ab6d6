/*
 * Null-safe emptiness checks for collections; null counts as empty, so the two methods always
 * return opposite values.
 */
package com.bb.aa.util;

import java.util.Collection;

public class CollectionUtils {

    public static boolean isCollectionEmpty(Collection collection) {
        return (collection == null || collection.isEmpty());
    }

    public static boolean isCollectionNotEmpty(Collection collection) {
        return (collection != null && !collection.isEmpty());
    }
}
