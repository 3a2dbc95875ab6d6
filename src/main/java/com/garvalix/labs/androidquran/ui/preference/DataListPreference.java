/*
 * Fills a list preference with download locations taken from DataDownloadItem entries. The dialog
 * message adds the total size in megabytes. The entry that starts out selected is the stored app
 * location, or the first item when none is stored.
 */
package com.garvalix.labs.androidquran.ui.preference;

import android.annotation.TargetApi;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.preference.ListPreference;

import com.bb.aa.core.AppPreferences;
import com.bb.aa.core.DataDownloadList;
import com.garvalix.labs.androidquran.R;

import java.util.List;

public class DataListPreference extends ListPreference {

    public CharSequence[] labels;

    public DataListPreference(Context context) {
        super(context);
    }

    public DataListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @TargetApi(21)
    public DataListPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public DataListPreference(
            Context context,
            AttributeSet attrs,
            int defStyleAttr,
            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void populateEntries(Context context, int totalMegs, List<DataDownloadList.DataDownloadItem> items) {
        setDialogMessage(context.getString(R.string.prefs_app_location_summary)
                + "\n" + context.getString(R.string.prefs_app_size)
                + " " + context.getString(R.string.prefs_megabytes_int, totalMegs));
        final CharSequence[] values = new CharSequence[items.size()];
        final CharSequence[] entries = new CharSequence[items.size()];
        // Rebuilt on each call, with one label (name plus size) per item, in the same index order
        // as entries and values.
        labels = new CharSequence[items.size()];
        for (int i = 0; i < items.size(); i++) {
            DataDownloadList.DataDownloadItem item = items.get(i);
            values[i] = item.getName();
            labels[i] = item.getName() + " " +
                    context.getString(R.string.prefs_megabytes_int, item.getSize());
            // An entry shows the item's summary on one line and its label below it, while its
            // stored value is only the name; for example, a summary with a name and a size of 120
            // shows the summary, a line break, then the name followed by the size text for 120.
            entries[i] = item.getSummary() + "\n" + labels[i];
        }
        setEntries(entries);
        setEntryValues(values);
        final String appLocation =
                AppPreferences.getInstance(context).getAppLocation();
        // A null or empty stored location falls back to the first item's name, so this needs at
        // least one item in that case, because values[0] is read.
        setValue(TextUtils.isEmpty(appLocation) ? values[0].toString() : appLocation);
    }
}
