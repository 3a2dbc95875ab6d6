/*
 * Shows a cached interstitial on an activity and maps the Mobile Ads full-screen events onto the
 * app's AdCallback as shown, closed or show failed. An entry without an ad is reported as a show
 * failure straight away. The callback may be null, in which case every event is ignored.
 */
package com.bb.aa.o9;

import androidx.appcompat.app.AppCompatActivity;

import com.bb.aa.admob.AdCacheEntry;
import com.bb.aa.callback.AdCallback;
import com.sdk.core.callback.AdCallback2;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * 插屏的展示
 */
public class InterstitialShower implements AdCallback2<AdCacheEntry> {

    @Override
    public void show(AppCompatActivity activity, AdCacheEntry entry, AdCallback callback) {
        InterstitialAd interstitialAd = entry.getInterstitialAd();
        if (interstitialAd != null) {
            // The content callback is attached before show is called, so the shown, dismissed and
            // failure events from this display reach the caller.
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    // Called when fullscreen content is dismissed.
                    if (callback != null) {
                        callback.onClosed();
                    }
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    // Called when fullscreen content failed to show.
                    if (callback != null) {
                        callback.onShowFailed();
                    }
                }

                @Override
                public void onAdImpression() {
                    // Impressions are not forwarded to the callback.
                    super.onAdImpression();
                    // Called when an impression is recorded for an ad.

                }

                @Override
                public void onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent();
                    // Called when fullscreen content is shown.
                    if (callback != null) {
                        callback.onShown();
                    }
                }
            });
            interstitialAd.show(activity);
        } else {
            // Without an ad, nothing is displayed, and onShowFailed is the only event sent.
            if (callback != null) {
                callback.onShowFailed();
            }
        }
    }
}
