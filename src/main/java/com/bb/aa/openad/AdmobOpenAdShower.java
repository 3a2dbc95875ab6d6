/*
 * Shows an AdMob app-open ad held in an AdCacheEntry and forwards its full-screen callbacks to an
 * AdListener2 as shown, failed-to-show and dismissed. The callback is attached before show is
 * called. The listener may be null, and then the events are only logged.
 */
package com.bb.aa.openad;

import android.app.Activity;
import android.content.Context;

import com.bb.aa.adloader.AdLoader2;
import com.bb.aa.adloader.AdListener2;
import com.bb.aa.admob.AdCacheEntry;
import com.bb.aa.adutil.AdLog;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Shows an open ad that the entry already holds.
 */
public class AdmobOpenAdShower implements AdLoader2<AdCacheEntry> {

    @Override
    public void show(Context context, AdCacheEntry entry, AdListener2 listener) {
        // Only an Activity can host the ad; for any other Context nothing is shown and the
        // listener gets no callback.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // The entry must already hold an AppOpenAd, as set by the loader's deliverAd.
            AppOpenAd appOpenAd = entry.getAppOpenAd();
            appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Called when fullscreen content is dismissed.
                    AdLog.logInfo("OpenAd Admob onAdDismissedFullScreenContent");
                    if (listener != null) {
                        listener.onAdDismissed();
                    }
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // Called when fullscreen content failed to show.
                    AdLog.logInfo("OpenAd Admob onAdFailedToShowFullScreenContent");
                    if (listener != null) {
                        listener.onAdFailedToShow();
                    }
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Called when fullscreen content is shown.
                    AdLog.logInfo("OpenAd Admob onAdShowedFullScreenContent");
                    if (listener != null) {
                        listener.onAdShown();
                    }
                }
            });
            // Each callback above checks the listener for null on its own, so a null listener
            // still lets the ad show and dismiss normally.
            appOpenAd.show(activity);
        }
    }
}
