/*
 * Shows a rewarded ad held in an AdCacheEntry and turns the SDK's full-screen and reward callbacks
 * into AdCallback calls. The content callback is set before show, so dismissal, show-failure and
 * shown events reach the caller. The reward arrives separately through the earned-reward listener.
 * Any exception during setup or show is reported as a show failure with the SDK's internal error
 * code. Every forward first checks that the callback is not null.
 */
package com.ads.core.admob;

import android.app.Activity;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bb.aa.admob.AdCacheEntry;
import com.ads.core.display.AdCallback;
import com.sdk.core.shower.AdShower;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.evtator.admob.R;

public class RewardedAdShower implements AdShower<AdCacheEntry> {

    @Override
    public void showRewardedAd(AppCompatActivity activity, AdCacheEntry adModel, AdCallback callback) {
        try {
            // When this check fails, the user sees a short toast and the callback receives
            // nothing.
            if (!(activity instanceof Activity)) {
                Toast.makeText(
                        activity,
                        activity.getString(R.string.adlib_must_use_dis_video),
                        Toast.LENGTH_SHORT
                ).show();
                return;
            }
            RewardedAd rewardedAd = adModel.getRewardedAd();
            // Must be registered before show, or the dismissal and failure events for this display
            // would be missed.
            rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    if (callback != null) {
                        callback.onAdClosed();
                    }
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    if (callback != null) {
                        callback.onAdShowFailed(adError.getCode());
                    }
                }

                // Impressions are not forwarded to the callback.
                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent();
                    if (callback != null) {
                        callback.onAdShowed();
                    }
                }
            });
            // The reward is delivered through this listener, separately from onAdClosed, so a
            // caller can receive a close without a reward.
            rewardedAd.show(activity, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(RewardItem rewardItem) {
                    if (callback != null) {
                        callback.onRewarded();
                    }
                }
            });
        } catch (Exception e) {
            // Any exception, including a missing ad in adModel, is reported to the callback as a
            // show failure.
            e.printStackTrace();
            if (callback != null) {
                callback.onAdShowFailed(AdRequest.ERROR_CODE_INTERNAL_ERROR);
            }
        }
    }
}
