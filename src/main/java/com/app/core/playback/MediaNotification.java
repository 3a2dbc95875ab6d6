package com.app.core.playback;

import android.content.Context;

/**
 * The media notification of the play service, for the app context it is made in.
 */
public class MediaNotification {
    public final Context context;

    public MediaNotification(Context context) {
        this.context = context.getApplicationContext();
    }
}
