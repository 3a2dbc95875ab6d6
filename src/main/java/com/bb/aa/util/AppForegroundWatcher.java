/*
 * Turns activity lifecycle callbacks into app-level foreground and background events. It counts
 * activities between onActivityStarted and onActivityStopped. The listener fires only when that
 * count moves from zero to one or from one to zero. register must be called with the Application
 * before any event is reported.
 */
package com.bb.aa.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class AppForegroundWatcher {

    public ForegroundListener listener;

    public interface ForegroundListener {

        void onForeground();

        void onBackground();
    }

    public Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {

        // Number of started-but-not-stopped activities. Moving between activities keeps it above
        // zero, because the next activity starts before the previous one stops, so no background
        // event fires.
        public int startedCount = 0;

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }

        @Override
        public void onActivityStarted(Activity activity) {
            startedCount = startedCount + 1;
            if (startedCount == 1 && listener != null) {
                listener.onForeground();
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {
            startedCount = startedCount - 1;
            if (startedCount == 0 && listener != null) {
                listener.onBackground();
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    };

    public void register(Application application, ForegroundListener foregroundListener) {
        // The listener is set before the callbacks are attached, so the first start event already
        // sees it.
        this.listener = foregroundListener;
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

}
