package com.bb.aa.handler;

import android.os.Handler;
import android.os.Looper;

/**
 * Main-thread handler that passes every message to the given callback.
 */
public class CallbackHandler extends Handler {
    public CallbackHandler(Handler.Callback callback) {
        super(Looper.getMainLooper(), callback);
    }
}
