/*
 * Swipe-back listener that finishes the activity, with no exit animation, once it has been swiped
 * away. On an edge touch it makes the activity translucent. It holds the activity only through a
 * weak reference, so it does nothing once the activity has been collected.
 */
package com.app.base.swipeback;

import android.app.Activity;

import com.bb.aa.hb.TranslucentHelper;
import com.evtator.common.widget.swipelayout.SwipeBackLayout;

import java.lang.ref.WeakReference;

public class ActivityCloseListener implements SwipeBackLayout.SwipeListener {
    public final WeakReference<Activity> activityRef;

    public ActivityCloseListener(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public void onScrollStateChange(int state, float scrollPercent) {
    }

    @Override
    public void onSwipedBack() {
        Activity activity = activityRef.get();
        // The isFinishing check stops a second swipe callback from finishing the activity again.
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
            // Passing zero for both animations suppresses the transition, because the swipe has
            // already moved the screen.
            activity.overridePendingTransition(0, 0);
        }
    }

    @Override
    public void onScrollOverThreshold() {
    }

    @Override
    public void onEdgeTouch(int state) {
        Activity activity = activityRef.get();
        if (activity != null) {
            TranslucentHelper.setTranslucent(activity);
        }
    }
}
