package com.app.core.cache;

import android.content.Context;

import com.bb.aa.core.QuranSettings;

/**
 * The Quran data download helper that the component hands to the reader, the start worker and the
 * playback module: the app context and where the Quran data is kept.
 */
public class Cache2 {
    public final Context context;
    public final QuranSettings quranSettings;

    public Cache2(Context context, QuranSettings quranSettings) {
        this.context = context.getApplicationContext();
        this.quranSettings = quranSettings;
    }
}
