/*
 * Feeds the rows of a home-screen widget list. onDataSetChanged reads the sura, ayah and page of
 * every bookmark into rows, and getViewAt turns each row into a RemoteViews line with a click
 * fill-in intent. The constructor's inject call is the only place in this class that can fill
 * quranInfo, which every refresh and row needs. A null sura or ayah from a page bookmark is stored
 * as 0.
 */
package com.bb.aa.ug;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.app.core.image.PageCache;
import com.app.core.info.QuranInfo;
import com.bb.aa.core.QuranSingletons;
import com.bb.aa.service.ServiceHelper;
import com.garvalix.labs.androidquran.QuranApplicationHelper;
import com.garvalix.labs.androidquran.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the bookmarks widget: every bookmark, newest first, as "sura name, ayah - page". A tap
 * fills in the page and ayah for the widget's PagerActivity template.
 */
public final class BindingTarget implements RemoteViewsService.RemoteViewsFactory {
    public final Context context;
    public QuranInfo quranInfo;
    public PageCache pageCache;
    /** sura (0 for a page bookmark), ayah, page */
    public final List<int[]> rows = new ArrayList<>();

    public BindingTarget(Context context) {
        this.context = context;
        QuranApplicationHelper.Companion.get().getApplicationComponent().inject(this);
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onDataSetChanged() {
        rows.clear();
        // A new helper is opened for each refresh and closed in the finally block, after
        // try-with-resources has closed the cursor.
        ServiceHelper database = new ServiceHelper(context, quranInfo.getNumberOfPages());
        try (Cursor cursor = database.getReadableDatabase().rawQuery(
                "SELECT sura, ayah, page FROM bookmarks ORDER BY added_date DESC", null)) {
            while (cursor.moveToNext()) {
                rows.add(new int[]{cursor.isNull(0) ? 0 : cursor.getInt(0), cursor.isNull(1) ? 0 : cursor.getInt(1), cursor.getInt(2)});
            }
        } finally {
            database.close();
        }
    }

    @Override
    public void onDestroy() {
        rows.clear();
    }

    @Override
    public int getCount() {
        return rows.size();
    }

    @Override
    public RemoteViews getViewAt(int position) {
        int[] row = rows.get(position);
        // A page bookmark has no sura, so the label names the sura of its page. For example, row
        // {0, 0, 50} shows that sura's name and " - 50", with no ayah part.
        int sura = row[0] != 0 ? row[0] : quranInfo.getSuraForPage(row[2]);
        String label = QuranSingletons.suraNameFormatter.getSuraName(context, sura, true)
                + (row[1] != 0 ? ", " + row[1] : "") + " - " + row[2];
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.bookmarks_widget_list_row);
        views.setTextViewText(R.id.widget_item, label);
        Intent fillIn = new Intent();
        fillIn.putExtra("page", row[2]);
        // Only ayah bookmarks add highlight extras; a page bookmark just opens its page.
        if (row[0] != 0) {
            fillIn.putExtra("highlightSura", row[0]);
            fillIn.putExtra("highlightAyah", row[1]);
        }
        views.setOnClickFillInIntent(R.id.widget_item, fillIn);
        return views;
    }

    @Override
    public RemoteViews getLoadingView() {
        return null;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public long getItemId(int position) {
        // Ids are row positions, and hasStableIds is false because each refresh re-reads the rows
        // and orders them by date.
        return position;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }
}
