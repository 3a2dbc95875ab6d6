// Stand-in for the Google Mobile Ads SDK's InterstitialAd: this network has no ad to fill, so every load reports
// no fill.
package com.google.android.gms.ads.interstitial;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;

public class InterstitialAd extends FullScreenAd {
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        FullScreenAd.postNoFill(callback);
    }
}
