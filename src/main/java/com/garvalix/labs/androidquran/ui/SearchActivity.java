/*
 * Has no screen of its own: onCreate handles the launching intent once and then finishes, whether
 * or not the reader was started. A typed search becomes a "sura:ayah" target by asking this app's
 * suggestion provider for a single row. That target is mapped to a page, and the reader is started
 * with the page and the ayah to jump to.
 */
package com.garvalix.labs.androidquran.ui;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.bb.aa.core.QuranSingletons;

/**
 * The searchable activity of the Quran search: a picked suggestion (ACTION_VIEW, data id
 * "sura:ayah") or a typed search (ACTION_SEARCH, its first suggestion) opens the reader at that
 * ayah. A search without results just closes.
 */
public class SearchActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Finishing right away keeps this activity from ever showing; startActivity has already
        // queued the reader.
        handleIntent(getIntent());
        finish();
    }

    private void handleIntent(Intent intent) {
        String target = null;
        if (Intent.ACTION_VIEW.equals(intent.getAction()) && intent.getData() != null) {
            // For a picked suggestion, the last path segment of the data uri is taken as the data
            // id.
            target = intent.getData().getLastPathSegment();
        } else if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
            target = firstSuggestion(intent.getStringExtra(SearchManager.QUERY));
        }
        // A target without a colon is ignored. For example "2:255" splits into sura 2 and ayah
        // 255, and getPageForAyah picks the page to open.
        if (TextUtils.isEmpty(target) || !target.contains(":")) {
            return;
        }
        String[] parts = target.split(":");
        int sura = Integer.parseInt(parts[0]);
        int ayah = Integer.parseInt(parts[1]);
        Intent reader = new Intent(this, PagerActivity.class);
        reader.putExtra(PagerActivity.EXTRA_PAGE, QuranSingletons.instance.getQuranInfo().getPageForAyah(sura, ayah));
        reader.putExtra(PagerActivity.EXTRA_EXTRAJUMP_SURA, sura);
        reader.putExtra(PagerActivity.EXTRA_EXTRAJUMP_AYHA, ayah);
        startActivity(reader);
    }

    private String firstSuggestion(String query) {
        if (TextUtils.isEmpty(query)) {
            return null;
        }
        SearchManager searchManager = (SearchManager) getSystemService(SEARCH_SERVICE);
        // The authority comes from this activity's searchable configuration, so the lookup reaches
        // the same provider that fills the suggestion list.
        String authority = searchManager.getSearchableInfo(getComponentName()).getSuggestAuthority();
        Uri uri = new Uri.Builder().scheme("content").authority(authority)
                .appendPath(SearchManager.SUGGEST_URI_PATH_QUERY).appendPath(query)
                .appendQueryParameter("limit", "1").build();
        // try-with-resources closes the cursor and also accepts a null cursor, which the check
        // below handles.
        try (Cursor c = getContentResolver().query(uri, null, null, null, null)) {
            if (c != null && c.moveToFirst()) {
                return c.getString(c.getColumnIndexOrThrow(SearchManager.SUGGEST_COLUMN_INTENT_DATA_ID));
            }
        }
        return null;
    }
}
