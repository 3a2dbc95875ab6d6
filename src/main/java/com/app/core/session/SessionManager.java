package com.app.core.session;

import android.content.Context;

import com.app.core.info.QuranInfo;
import com.bb.aa.core.QuranSettings;

/**
 * The app-wide reading session state the component shares: the app context, the Quran metadata
 * and the data settings.
 */
public class SessionManager {
    public final Context context;
    public final QuranInfo quranInfo;
    public final QuranSettings quranSettings;

    public SessionManager(Context context, QuranInfo quranInfo, QuranSettings quranSettings) {
        this.context = context.getApplicationContext();
        this.quranInfo = quranInfo;
        this.quranSettings = quranSettings;
    }
}
