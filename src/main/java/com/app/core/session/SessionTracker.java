package com.app.core.session;

import android.content.Context;
import android.os.SystemClock;

import com.bb.aa.storage.KVStorage;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Times reading sessions of the Quran reader: resume starts a session, pause ends it and adds its
 * length to the reading time of the day, kept per date in the default storage
 * ("key_quran_session_time" + yyyyMMdd, in milliseconds).
 */
public final class SessionTracker {
    public static final String KEY_SESSION_TIME = "key_quran_session_time";
    public static SessionTracker instance;

    /** Start of the running session (elapsed realtime), 0 when none runs. */
    public long sessionStart;

    public static synchronized SessionTracker getInstance(Context context) {
        if (instance == null) {
            instance = new SessionTracker();
        }
        return instance;
    }

    public void resume() {
        sessionStart = SystemClock.elapsedRealtime();
    }

    public void pause() {
        if (sessionStart == 0) {
            return;
        }
        long length = SystemClock.elapsedRealtime() - sessionStart;
        sessionStart = 0;
        String key = KEY_SESSION_TIME + new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        KVStorage.openDefaultStorage().putLong(key, KVStorage.openDefaultStorage().getLong(key, 0) + length);
    }
}
