/*
 * Turns rows of the glyphs table into rectangles for one page. getPageInfo merges glyphs into one
 * box per line and, on request, one box for the whole page. getPageDetails collects each ayah's
 * glyph boxes in reading order. Both go through openDatabase, which resolves the path via
 * getDatabaseFile and closes the database before the method returns, so no connection is held
 * between calls.
 */
package com.app.core.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.RectF;

import com.app.core.pageinfo.PageDetails;
import com.app.core.pageinfo.PageInfo;
import com.bb.aa.core.QuranSettings;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads page geometry from the ayah info database of the current image width
 * (databases/ayahinfo{width}.db in the Quran data folder, table glyphs). Each call opens the
 * database read-only; a missing database is an error the caller's stream reports.
 */
public class PageSource {
    public final Context context;
    public final String widthParam;
    public final QuranSettings quranSettings;

    public PageSource(Context context, String widthParam, QuranSettings quranSettings) {
        this.context = context;
        this.widthParam = widthParam;
        this.quranSettings = quranSettings;
    }

    /**
     * The path is built from the settings' Quran data folder, then the data store's database
     * folder name, then "ayahinfo" with widthParam appended as-is. A different width string
     * therefore selects a different database file. Throws before touching the disk when the
     * settings report no data folder.
     */
    public File getDatabaseFile() {
        String dataDir = quranSettings.getQuranDataDir(context);
        if (dataDir == null) {
            throw new IllegalStateException("Quran data folder not available");
        }
        File dir = new File(dataDir, quranSettings.dataStore.getDatabaseDirectoryName());
        return new File(dir, "ayahinfo" + widthParam + ".db");
    }

    /**
     * Fails here, with the full path in the message, when the file is missing or the path is a
     * directory.
     */
    public SQLiteDatabase openDatabase() {
        File file = getDatabaseFile();
        if (!file.isFile()) {
            throw new IllegalStateException("Ayah info database missing: " + file);
        }
        return SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
    }

    public PageInfo getPageInfo(int page, boolean wantPageBounds) {
        List<RectF> lines = new ArrayList<>();
        RectF bounds = null;
        // Both resources close when the block ends, the cursor first and then the database, also
        // when reading throws.
        try (SQLiteDatabase db = openDatabase();
             Cursor cursor = db.rawQuery("SELECT line_number, MIN(min_x), MIN(min_y), MAX(max_x), MAX(max_y)"
                     + " FROM glyphs WHERE page_number = ? GROUP BY line_number ORDER BY line_number",
                     new String[]{String.valueOf(page)})) {
            while (cursor.moveToNext()) {
                // Columns 1 to 4 hold the per-line extremes from the query, so each RectF is the
                // smallest box around all glyphs of that line, given as left, top, right, bottom.
                RectF line = new RectF(cursor.getFloat(1), cursor.getFloat(2), cursor.getFloat(3), cursor.getFloat(4));
                lines.add(line);
                if (wantPageBounds) {
                    // The first line seeds the page box with a copy, so later unions never change
                    // the RectF already stored in lines.
                    if (bounds == null) {
                        bounds = new RectF(line);
                    } else {
                        bounds.union(line);
                    }
                }
            }
        }
        // A page with no glyph rows gives an empty list and null bounds. Bounds is also null
        // whenever wantPageBounds is false.
        return new PageInfo(page, lines, bounds);
    }

    public PageDetails getPageDetails(int page) {
        Map<String, List<RectF>> ayahs = new LinkedHashMap<>();
        try (SQLiteDatabase db = openDatabase();
             Cursor cursor = db.rawQuery("SELECT sura_number, ayah_number, min_x, min_y, max_x, max_y"
                     + " FROM glyphs WHERE page_number = ? ORDER BY sura_number, ayah_number, position",
                     new String[]{String.valueOf(page)})) {
            while (cursor.moveToNext()) {
                // Keys take the form sura:ayah, so sura 2 ayah 255 gives "2:255". The
                // LinkedHashMap keeps keys in the query's sura-then-ayah order, and each list
                // keeps glyph boxes ordered by position, so an ayah that spans several lines gets
                // several boxes.
                String key = cursor.getInt(0) + ":" + cursor.getInt(1);
                List<RectF> runs = ayahs.get(key);
                if (runs == null) {
                    runs = new ArrayList<>();
                    ayahs.put(key, runs);
                }
                runs.add(new RectF(cursor.getFloat(2), cursor.getFloat(3), cursor.getFloat(4), cursor.getFloat(5)));
            }
        }
        // The map is empty when the page has no rows.
        return new PageDetails(page, ayahs);
    }
}
