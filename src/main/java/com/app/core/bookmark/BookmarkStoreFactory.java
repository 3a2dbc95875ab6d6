/*
 * A static helper with no state. create() passes its three arguments straight to the BookmarkStore
 * constructor, so the store uses the very cache map the caller hands in.
 */
package com.app.core.bookmark;

import android.content.Context;

import com.garvalix.labs.androidquran.dao.bookmark.Bookmark;

import java.util.List;
import java.util.Map;

/**
 * Builds a BookmarkStore directly from its parts.
 */
public final class BookmarkStoreFactory {
    public static BookmarkStore create(Context context, Map<Integer, List<Bookmark>> cache,
            BookmarkRepository repository) {
        return new BookmarkStore(context, cache, repository);
    }
}
