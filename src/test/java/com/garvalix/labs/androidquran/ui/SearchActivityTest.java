/*
 * Follows a search suggestion through to the reader. After running the start worker and copying
 * the Arabic database, the test queries QuDataProvider directly for an Arabic word and reads the
 * first row's secondary text and intent data id. It then starts SearchActivity with a VIEW intent
 * built from that id. SearchActivity must start PagerActivity on the ayah's page, with the sura
 * and ayah as jump extras.
 */
package com.garvalix.labs.androidquran.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.SearchManager;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import com.garvalix.app.file.FileUtil;
import com.garvalix.fragment.QuranTabTest;
import com.garvalix.labs.androidquran.data.QuDataProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Search: the search box asks QuDataProvider for suggestions (res/xml/searchable); a picked one
 * comes to SearchActivity as VIEW of content://authority/ayah/{data id} and opens the reader there.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    @Test
    public void pickedSuggestionOpensTheReaderAtItsAyah() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        QuranTabTest.runStartWorker(app);
        FileUtil.copyDatabase(app, QuDataProvider.ARABIC_DATABASE);
        String id;
        try (Cursor c = app.getContentResolver().query(Uri.parse("content://com.smart.religion.QuDataProvider/"
                + SearchManager.SUGGEST_URI_PATH_QUERY + "/الْفَلَقِ"), null, null, null, null)) {
            c.moveToFirst();
            assertEquals("Al-Falaq 113:1", c.getString(c.getColumnIndexOrThrow(SearchManager.SUGGEST_COLUMN_TEXT_2)));
            id = c.getString(c.getColumnIndexOrThrow(SearchManager.SUGGEST_COLUMN_INTENT_DATA_ID));
        }
        // The id read above goes into the URI unchanged as its last path segment. The assertions
        // below expect it to resolve to sura 113, ayah 1, on page 604.
        Intent picked = new Intent(Intent.ACTION_VIEW, Uri.parse("content://com.smart.religion.QuDataProvider/ayah/" + id));
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, picked).setup().get();
        Intent reader = shadowOf(search).getNextStartedActivity();
        assertEquals(PagerActivity.class.getName(), reader.getComponent().getClassName());
        assertEquals(604, reader.getIntExtra(PagerActivity.EXTRA_PAGE, 0));
        assertEquals(113, reader.getIntExtra(PagerActivity.EXTRA_EXTRAJUMP_SURA, 0));
        assertEquals(1, reader.getIntExtra(PagerActivity.EXTRA_EXTRAJUMP_AYHA, 0));
    }
}
