/*
 * Serves search suggestions from a SQLite file that is opened read-only for each query and closed
 * before the method returns. Its dependencies are injected on the first query rather than in
 * onCreate. The rows are copied into an in-memory MatrixCursor, so the cursor stays usable after
 * the database is closed. Insert, delete and update all throw.
 */
package com.garvalix.labs.androidquran.data;

import android.app.SearchManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.BaseColumns;
import android.text.TextUtils;

import com.app.core.cache.Cache2;
import com.app.core.data.SuraNameFormatter;
import com.bb.aa.core.AppPreferences;
import com.bb.aa.core.QuranSettings;
import com.bb.aa.core.QuranSingletons;
import com.bb.aa.core.QuranUtils;
import com.garvalix.labs.androidquran.QuranApplicationHelper;

import java.io.File;

/**
 * Answers the reader's search suggestions. The words are looked up in the Arabic text database
 * when they are Arabic, otherwise in the database of the selected translation; both hold a table
 * verses(sura, ayah, text). Each row gives the verse text, "sura name sura:ayah", the data id
 * "sura:ayah", and the sura and ayah numbers. The query comes as the first selection argument with
 * the offset as the second, or as the last path segment; the "limit" parameter bounds the rows.
 */
public class QuDataProvider extends ContentProvider {

    /**
     * File name of the Arabic text database in the databases folder, used when the query contains
     * Arabic text.
     */
    public static final String ARABIC_DATABASE = "quran_origion.db";

    /**
     * Column order for every row; addRow must supply its values in this same order.
     */
    private static final String[] COLUMNS = {BaseColumns._ID, SearchManager.SUGGEST_COLUMN_TEXT_1,
            SearchManager.SUGGEST_COLUMN_TEXT_2, SearchManager.SUGGEST_COLUMN_INTENT_DATA_ID, "sura", "ayah"};

    public SuraNameFormatter suraNameFormatter;
    public Cache2 cache;
    public QuranSettings quranSettings;
    public AppPreferences preferences;

    @Override
    public boolean onCreate() {
        // Nothing is set up here; injection waits until the first query.
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // A null preferences field serves as the sign that injection has not run yet.
        if (preferences == null) {
            QuranApplicationHelper.Companion.get().getApplicationComponent().inject(this);
        }
        String query;
        int offset = 0;
        if (selectionArgs != null && selectionArgs.length > 0) {
            query = selectionArgs[0];
            // An empty second argument keeps the offset at 0; a value that is not a number makes
            // parseInt throw NumberFormatException.
            if (selectionArgs.length > 1 && !TextUtils.isEmpty(selectionArgs[1])) {
                offset = Integer.parseInt(selectionArgs[1]);
            }
        } else {
            query = uri.getLastPathSegment();
        }
        String limitParam = uri.getQueryParameter("limit");
        // Without a limit parameter up to 10 rows come back; SearchActivity sends "limit=1" to get
        // at most one row.
        int limit = TextUtils.isEmpty(limitParam) ? 10 : Integer.parseInt(limitParam);
        MatrixCursor result = new MatrixCursor(COLUMNS);
        // An empty query, or the bare suggestion path with nothing typed after it, returns the
        // empty cursor with its columns.
        if (TextUtils.isEmpty(query) || query.equals(SearchManager.SUGGEST_URI_PATH_QUERY)) {
            return result;
        }
        String dbName = QuranUtils.containsArabicText(query)
                ? ARABIC_DATABASE
                : QuranUtils.getTranslationDbName(preferences.getSelectedTranslation());
        File dbFile = new File(QuranUtils.getDatabasesDir(getContext()), dbName);
        // When the chosen database file is absent, the caller gets an empty result instead of an
        // error.
        if (!dbFile.exists()) {
            return result;
        }
        SQLiteDatabase db = SQLiteDatabase.openDatabase(dbFile.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        // The % on both sides matches the words anywhere in the verse text; ordering by sura and
        // then ayah keeps LIMIT/OFFSET paging consistent.
        try (Cursor c = db.rawQuery("SELECT sura, ayah, text FROM verses WHERE text LIKE ? ORDER BY sura, ayah LIMIT ? OFFSET ?",
                new String[]{"%" + query + "%", String.valueOf(limit), String.valueOf(offset)})) {
            // Ids continue from the offset, so a page fetched with offset 20 numbers its rows 20,
            // 21, and so on.
            long id = offset;
            while (c.moveToNext()) {
                int sura = c.getInt(0);
                int ayah = c.getInt(1);
                String suraName = QuranSingletons.instance.getSuraNameFormatter().getSurahName(sura);
                // For sura 2, ayah 255 the row holds the verse text, "<sura name> 2:255" and the
                // data id "2:255", which SearchActivity splits back into numbers.
                result.addRow(new Object[]{id++, c.getString(2), suraName + " " + sura + ":" + ayah, sura + ":" + ayah, sura, ayah});
            }
        } finally {
            // The finally block also closes the database when rawQuery throws.
            db.close();
        }
        return result;
    }

    @Override
    public String getType(Uri uri) {
        // Every uri reports the suggestion MIME type.
        return SearchManager.SUGGEST_MIME_TYPE;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("read-only");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("read-only");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("read-only");
    }
}
