package com.app.core.bookmark;

import android.content.Context;

import com.garvalix.labs.androidquran.dao.bookmark.Bookmark;

import java.util.List;
import java.util.Map;

/**
 * The bookmarks the jump dialog is given: the shared repository and a page -> bookmarks cache of
 * its own.
 */
public class BookmarkStore {
    public final Context context;
    public final Map<Integer, List<Bookmark>> cache;
    public final BookmarkRepository repository;

    public BookmarkStore(Context context, Map<Integer, List<Bookmark>> cache, BookmarkRepository repository) {
        this.context = context;
        this.cache = cache;
        this.repository = repository;
    }
}
