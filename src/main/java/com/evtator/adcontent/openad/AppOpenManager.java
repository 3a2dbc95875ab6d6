/*
 * Tracks the current activity through activity lifecycle callbacks and, on the ON_START event
 * delivered by the lifecycle adapter, shows a cached open ad unless the current activity's class
 * is excluded. hasCachedAd drops cached entries older than four hours for the position code and
 * reports whether any remain; showAdIfReady then asks the ad loader to show in the current
 * activity. ON_STOP clears every pending handler message. Apart from currentActivity, no field is
 * assigned in this class, and the handler, loader and excluded list are checked for null.
 */
package com.evtator.adcontent.openad;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import com.bb.aa.adbase.AdBase;
import com.bb.aa.cache2.AdCache;
import com.bb.aa.loader.AdLoader2;
import com.bb.aa.adutil.AdLog;
import java.util.Iterator;
import java.util.List;
import com.bb.aa.h9.ResultCallback;




public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver, ResultCallback {

    public String adPositionCode;

    public Activity currentActivity;

    public List<Class<?>> excludedActivities;

    public Handler handler;

    public AdLoader2 adController;

    /**
     * Example: an entry created five hours ago is 18,000,000 ms old, over the 14,400,000 limit,
     * and is removed through the iterator; a null or empty list gives false.
     */
    public boolean hasCachedAd() {
        List<AdBase> adBases = AdCache.getInstance().get(adPositionCode);
        boolean hasOpenAd = false;
        if (null != adBases && !adBases.isEmpty()) {
            Iterator<AdBase> iterator = adBases.iterator();
            while (iterator.hasNext()) {
                // cached open ads expire after four hours
                if ((System.currentTimeMillis() - iterator.next().getCreateTime()) > 14400000) {
                    iterator.remove();
                }
            }
            if (adBases.size() > 0) {
                hasOpenAd = true;
            }
        }
        return hasOpenAd;
    }

    public void showAdIfReady() {
        if (hasCachedAd()) {
            // With a cached ad but no current activity, for example after a destroy cleared it,
            // nothing is shown or logged.
            if (null != currentActivity) {
                AdLog.logInfo("Open Ad Will show");
                if (null != adController) {
                    adController.showAd(currentActivity);
                }
            }
        } else {
            AdLog.logInfo("Open Ad Can not show");
        }
    }


    @Override
    public void onResult(boolean show) {
        // Only logs the result.
        AdLog.logInfo("OpenAd onRequestResult result = " + show);
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        // Start and resume both set the field, so the most recently started or resumed activity
        // wins.
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Cleared on any activity's destroy, even when another activity is current.
        currentActivity = null;
    }

    /**
     * Compares exact classes, so a subclass of an excluded activity is not excluded; with a
     * non-empty list, currentActivity must be non-null or getClass throws.
     */
    public final boolean isInExcludedActivity() {
        if (null != excludedActivities && !excludedActivities.isEmpty()) {
            for (Class<?> activityClass : excludedActivities) {
                if (currentActivity.getClass() == activityClass) {
                    return true;
                }
            }
        }
        return false;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        AdLog.logTrace("App Lifecycle onStart");
        if (isInExcludedActivity()) {
            return;
        }
        showAdIfReady();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        AdLog.logTrace("App Lifecycle onStop");
        if (null != handler) {
            // A null token removes every pending callback and message on this handler.
            handler.removeCallbacksAndMessages(null);
        }
    }
}
