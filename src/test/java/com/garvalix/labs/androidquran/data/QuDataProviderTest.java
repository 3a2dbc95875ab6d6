/*
 * Queries the search-suggestion provider through the app's ContentResolver and checks which verse
 * ids come back, in order. Before each test, copyData runs the start worker and copies two
 * databases into place: the Arabic text and the selected translation. With both present, the
 * provider can search either one. The helper ids turns a suggestion path into the list of
 * SUGGEST_COLUMN_INTENT_DATA_ID values in cursor order, so each list comparison also checks row
 * order.
 */
package com.garvalix.labs.androidquran.data;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.app.SearchManager;
import android.database.Cursor;
import android.net.Uri;

import com.bb.aa.core.AppPreferences;
import com.bb.aa.core.QuranUtils;
import com.garvalix.app.file.FileUtil;
import com.garvalix.fragment.QuranTabTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The search suggestions: which database a query goes to, and its limit and offset. */
@RunWith(RobolectricTestRunner.class)
public class QuDataProviderTest {
    Application app;

    @Before
    public void copyData() throws Exception {
        app = RuntimeEnvironment.getApplication();
        QuranTabTest.runStartWorker(app);
        // What the Quran tab copies.
        FileUtil.copyDatabase(app, QuDataProvider.ARABIC_DATABASE);
        // The translation database name comes from the translation AppPreferences holds as
        // selected at this point, so this copies whichever one that is.
        FileUtil.copyDatabase(app, QuranUtils.getTranslationDbName(AppPreferences.getInstance(app).getSelectedTranslation()));
    }

    List<String> ids(String path) {
        List<String> ids = new ArrayList<>();
        // The query word travels as the last path segment. The cursor is closed by
        // try-with-resources once every row has been read.
        try (Cursor c = app.getContentResolver().query(Uri.parse("content://com.smart.religion.QuDataProvider/" + path), null, null, null, null)) {
            while (c.moveToNext()) {
                ids.add(c.getString(c.getColumnIndexOrThrow(SearchManager.SUGGEST_COLUMN_INTENT_DATA_ID)));
            }
        }
        return ids;
    }

    @Test
    public void arabicWordsSearchTheArabicTextOthersTheTranslation() {
        assertEquals(List.of("114:1", "114:2", "114:3", "114:5", "114:6"), ids("search_suggest_query/النَّاسِ"));
        assertEquals(List.of("113:1", "114:1"), ids("search_suggest_query/refuge"));
        // The plain words are not in the Arabic text.
        assertEquals(List.of(), ids("search_suggest_query/قُلْ%20refuge"));
    }

    @Test
    public void limitAndOffsetPageTheRows() {
        // limit=2 in the query string keeps the first two of the five matches asserted in the test
        // above.
        assertEquals(List.of("114:1", "114:2"), ids("search_suggest_query/النَّاسِ?limit=2"));
        // Here the path carries no word. The first selection argument is the word, and the second,
        // 2, acts as the offset. The two rows therefore start at the third match, 114:3.
        try (Cursor c = app.getContentResolver().query(Uri.parse("content://com.smart.religion.QuDataProvider/search_suggest_query?limit=2"),
                null, null, new String[]{"النَّاسِ", "2"}, null)) {
            c.moveToFirst();
            assertEquals("114:3", c.getString(c.getColumnIndexOrThrow(SearchManager.SUGGEST_COLUMN_INTENT_DATA_ID)));
            assertEquals(2, c.getCount());
        }
    }

    @Test
    public void missingDatabaseGivesNoRows() {
        // The copied Arabic file is removed after setup. The provider must still return a cursor,
        // because ids calls moveToNext on it, but with no rows.
        new File(QuranUtils.getDatabasesDir(app), QuDataProvider.ARABIC_DATABASE).delete();
        assertEquals(List.of(), ids("search_suggest_query/النَّاسِ"));
    }
}
