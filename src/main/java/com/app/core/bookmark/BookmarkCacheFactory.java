package com.app.core.bookmark;

import com.garvalix.labs.androidquran.dao.bookmark.Bookmark;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A new, empty page -> bookmarks cache for each bookmark store.
 */
public final class BookmarkCacheFactory {
    public static Map<Integer, List<Bookmark>> create() {
        return new HashMap<>();
    }
}
