package com.app.core.cache;

import android.os.Handler;
import android.os.Looper;

/**
 * Tells whether the user is handling the reader. Each touch marks the user as operating; the
 * mark clears IDLE_DELAY_MS after the last touch, and then the task given with that touch runs.
 */
public final class UserActivityTracker {
    public static final long IDLE_DELAY_MS = 3000L;
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static volatile boolean isUserOperating;
    public static Runnable pending;

    /**
     * Marks the user as operating and replaces any task of an earlier touch with this one.
     */
    public static void schedule(Runnable task) {
        isUserOperating = true;
        if (pending != null) {
            handler.removeCallbacks(pending);
        }
        pending = () -> {
            isUserOperating = false;
            pending = null;
            task.run();
        };
        handler.postDelayed(pending, IDLE_DELAY_MS);
    }

    /**
     * Drops the pending task and the mark, e.g. when the reader closes.
     */
    public static void reset() {
        if (pending != null) {
            handler.removeCallbacks(pending);
            pending = null;
        }
        isUserOperating = false;
    }
}
