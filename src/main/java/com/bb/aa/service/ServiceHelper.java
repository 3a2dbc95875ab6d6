/*
 * Creates bookmarks.db, version 1, with three tables and answers the bookmark queries against it.
 * Reads open the readable database, copy each cursor row into a list and close the cursor through
 * try-with-resources. A page bookmark is stored with null sura and ayah, and the queries tell the
 * two kinds apart by those nulls. bookmark_tag links bookmarks to tags by id, and tagBookmarks
 * edits it in one transaction.
 */
package com.bb.aa.service;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.garvalix.labs.androidquran.dao.Tag;
import com.garvalix.labs.androidquran.dao.bookmark.Bookmark;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * The bookmarks database: bookmarks (an ayah, or a whole page when sura and ayah are null), tags,
 * and which bookmark carries which tag. numberOfPages is the mushaf's page count.
 */
public class ServiceHelper extends SQLiteOpenHelper {

    public final int numberOfPages;

    public ServiceHelper(Context context, int numberOfPages) {
        // onUpgrade is empty, so raising this version would run no migration.
        super(context, "bookmarks.db", null, 1);
        this.numberOfPages = numberOfPages;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE bookmarks (_id INTEGER PRIMARY KEY AUTOINCREMENT, sura INTEGER, ayah INTEGER,"
                + " page INTEGER NOT NULL, added_date INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE tags (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT NOT NULL,"
                + " added_date INTEGER NOT NULL)");
        // The composite key allows one row per bookmark-tag pair. This is what lets tagBookmarks
        // insert with CONFLICT_IGNORE without making duplicates.
        db.execSQL("CREATE TABLE bookmark_tag (bookmark_id INTEGER NOT NULL, tag_id INTEGER NOT NULL,"
                + " PRIMARY KEY (bookmark_id, tag_id))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * The ayah bookmarks on a page, oldest first.
     */
    public List<Bookmark> getBookmarkedAyahsOnPage(int page) {
        List<Bookmark> bookmarks = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT _id, sura, ayah, page, added_date FROM bookmarks"
                + " WHERE page = ? AND sura IS NOT NULL AND ayah IS NOT NULL ORDER BY added_date",
                new String[]{String.valueOf(page)})) {
            while (cursor.moveToNext()) {
                // Tags are not loaded here: each bookmark gets an empty tag list and null as its
                // last argument.
                bookmarks.add(new Bookmark(cursor.getLong(0), cursor.getInt(1), cursor.getInt(2), cursor.getInt(3),
                        cursor.getLong(4), Collections.emptyList(), null));
            }
        }
        return bookmarks;
    }

    public List<Tag> getTags() {
        List<Tag> tags = new ArrayList<>();
        // ORDER BY uses SQLite's default binary collation, so uppercase names sort before
        // lowercase ones.
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT _id, name FROM tags ORDER BY name", null)) {
            while (cursor.moveToNext()) {
                tags.add(new Tag(cursor.getLong(0), cursor.getString(1)));
            }
        }
        return tags;
    }

    /**
     * The id of the bookmark of that ayah (or of the page when sura and ayah are null), -1 if none.
     */
    public long getBookmarkId(Integer sura, Integer ayah, int page) {
        String query;
        String[] args;
        // If either value is null, the page-bookmark query runs and the other value is ignored;
        // for example, sura 2 with a null ayah finds the page's own bookmark.
        if (sura == null || ayah == null) {
            query = "SELECT _id FROM bookmarks WHERE sura IS NULL AND ayah IS NULL AND page = ?";
            args = new String[]{String.valueOf(page)};
        } else {
            query = "SELECT _id FROM bookmarks WHERE sura = ? AND ayah = ? AND page = ?";
            args = new String[]{String.valueOf(sura), String.valueOf(ayah), String.valueOf(page)};
        }
        try (Cursor cursor = getReadableDatabase().rawQuery(query, args)) {
            // Only the first matching row counts, and -1 means none; AUTOINCREMENT ids start at 1,
            // so -1 is never a real id.
            return cursor.moveToFirst() ? cursor.getLong(0) : -1;
        }
    }

    public List<Long> getBookmarkTagIds(long bookmarkId) {
        List<Long> tagIds = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT tag_id FROM bookmark_tag WHERE bookmark_id = ?",
                new String[]{String.valueOf(bookmarkId)})) {
            while (cursor.moveToNext()) {
                tagIds.add(cursor.getLong(0));
            }
        }
        return tagIds;
    }

    /**
     * Gives each bookmark every tag of tagIds; with deleteNonTagged, the bookmarks also lose the
     * tags that are not in tagIds.
     */
    public boolean tagBookmarks(long[] bookmarkIds, Set<Long> tagIds, boolean deleteNonTagged) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            for (long bookmarkId : bookmarkIds) {
                if (deleteNonTagged) {
                    // Example with deleteNonTagged: a bookmark tagged 1 and 3, given tagIds {1,
                    // 2}, loses 3 here and gains 2 below, while the insert for 1 is ignored.
                    for (long tagId : getBookmarkTagIds(bookmarkId)) {
                        if (!tagIds.contains(tagId)) {
                            db.delete("bookmark_tag", "bookmark_id = ? AND tag_id = ?",
                                    new String[]{String.valueOf(bookmarkId), String.valueOf(tagId)});
                        }
                    }
                }
                for (Long tagId : tagIds) {
                    ContentValues values = new ContentValues();
                    values.put("bookmark_id", bookmarkId);
                    values.put("tag_id", tagId);
                    db.insertWithOnConflict("bookmark_tag", null, values, SQLiteDatabase.CONFLICT_IGNORE);
                }
            }
            // An exception in the loops skips this call, and endTransaction then rolls back, so no
            // partial tagging is kept.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        // Returns true on every normal exit; a failure shows up as an exception, never as false.
        return true;
    }

    /**
     * Adds a tag and gives its id.
     */
    public long addTag(String name) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("added_date", System.currentTimeMillis());
        // insert returns the new row id, or -1 when the insert fails. Names are not unique in the
        // schema, so adding an existing name makes a second tag.
        return getWritableDatabase().insert("tags", null, values);
    }
}
