package com.app.core.session;

import android.content.Context;

/**
 * The reader's playback session that the playback module is given: the app context it runs in.
 */
public class Session {
    public final Context context;

    public Session(Context context) {
        this.context = context.getApplicationContext();
    }
}
