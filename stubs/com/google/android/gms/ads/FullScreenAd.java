// Stand-in base of the Google Mobile Ads SDK's full-screen ads (app open, interstitial, rewarded): holds the
// callbacks; with no ad ever filled, showing one reports that it failed to show.
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class FullScreenAd {
    public static final int ERROR_CODE_AD_NOT_READY = 1;
    private FullScreenContentCallback contentCallback;
    private OnPaidEventListener paidEventListener;

    protected static void postNoFill(AdLoadCallback<?> callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(LoadAdError.noFill()));
    }

    public ResponseInfo getResponseInfo() {
        return null;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        contentCallback = callback;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        paidEventListener = listener;
    }

    public void show(Activity activity) {
        if (contentCallback != null) {
            contentCallback.onAdFailedToShowFullScreenContent(
                    new AdError(ERROR_CODE_AD_NOT_READY, "The ad has no content to show.", "com.google.android.gms.ads"));
        }
    }
}
