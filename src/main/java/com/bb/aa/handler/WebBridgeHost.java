package com.bb.aa.handler;

import android.os.Handler;
import android.os.Looper;

/**
 * A Handler on the main thread, for delayed UI tasks and messages from workers and players.
 */
public class WebBridgeHost extends Handler {

    public WebBridgeHost() {
        super(Looper.getMainLooper());
    }

    public WebBridgeHost(Handler.Callback callback) {
        super(Looper.getMainLooper(), callback);
    }

    /**
     * Drops the pending tasks and messages with the given token; null drops all of them.
     */
    public void release(Object token) {
        removeCallbacksAndMessages(token);
    }
}
