package com.bb.aa.di2;

import com.app.core.cache.Cache2;
import com.app.core.info.QuranInfo;
import com.app.core.session.Session;
import com.bb.aa.core.AppPreferences;
import com.bb.aa.core.Clock;

/**
 * What the playback screens are given by the reader scope: the session, preferences, cache,
 * translator label, Quran metadata and the page ids.
 */
public class PlaybackModule {
    public final Session session;
    public final AppPreferences preferences;
    public final Cache2 cache;
    public final Clock clock;
    public final QuranInfo quranInfo;
    public final Integer[] pageIds;

    public PlaybackModule(Session session, AppPreferences preferences, Cache2 cache, Clock clock,
            QuranInfo quranInfo, Integer[] pageIds) {
        this.session = session;
        this.preferences = preferences;
        this.cache = cache;
        this.clock = clock;
        this.quranInfo = quranInfo;
        this.pageIds = pageIds;
    }
}
