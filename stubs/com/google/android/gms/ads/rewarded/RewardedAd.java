// Stand-in for the Google Mobile Ads SDK's RewardedAd: this network has no ad to fill, so every load reports no
// fill and no reward is ever granted.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd extends FullScreenAd {
    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        FullScreenAd.postNoFill(callback);
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        show(activity);
    }
}
