/*
 * Loads one AdMob rewarded ad for a configured channel and hands it to the base request. Calling
 * setListener stores the listener and starts loadAd. The SDK then calls back asynchronously,
 * either with a load error that becomes postError, or with an ad that is wrapped in an
 * AdCacheEntry and passed to postSuccess or cacheResult. Each stage sends numbered events and
 * elapsed seconds to AdEventReporter, and both callbacks share the start time captured in loadAd.
 * A loaded ad also gets a paid-event listener that reports revenue.
 */
package com.ads.core.admob;

import android.content.Context;

import com.bb.aa.adbase.AdBase;
import com.bb.aa.admob.AdCacheEntry;
import com.sdk.core.adrequest.AdRequestListener;
import com.sdk.core.adrequest.BaseAdRequest;
import com.bb.aa.adutil.AdEventReporter;
import com.bb.aa.adutil.AdLog;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.evtator.adcommon.config.AdChannelBean;
import com.evtator.adcommon.request.AdParams;

import java.util.ArrayList;
import java.util.List;

public class RewardedAdRequest extends BaseAdRequest<AdChannelBean> {

    public RewardedAdRequest(Context context, AdChannelBean bean, String positionName, AdParams params) {
        super(context, bean, 1, positionName, params);
    }

    /**
     * Wraps the ad together with the channel's unit code and bean, so display code receives all
     * three, always as a one-element list. With no listener the list is kept through cacheResult
     * instead of being delivered.
     */
    public final void handleLoadedAd(RewardedAd rewardedAd) {
        List<AdBase> adModelList = new ArrayList<>();
        AdCacheEntry adDTO = new AdCacheEntry();
        adDTO.setRewardedAd(rewardedAd);
        adDTO.setAdUnitId(bean.getDspPositionCode());
        adDTO.setChannelBean(bean);
        adModelList.add(adDTO);

        if (listener != null) {
            postSuccess(adModelList);
        } else {
            cacheResult(adModelList);
        }
    }

    public final void loadAd() {
        // Captured before the load so both callbacks measure the whole load. The callbacks divide
        // by 1000 with integer division, so 2,900 ms is reported as 2 seconds.
        long requestTime = System.currentTimeMillis();
        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedAd.load(context, bean.getDspPositionCode(), adRequest, new RewardedAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                AdLog.logInfo("Video admob onRewardedAdFailedToLoad errCode = " + loadAdError.getCode());
                AdLog.logInfo("Video admob onRewardedAdFailedToLoad message = " + loadAdError.getMessage());

                AdEventReporter.reportAdEvent(
                        positionCode,
                        params,
                        bean.getDspPositionCode(),
                        "Admob",
                        1,
                        3
                );

                long timeCost = (System.currentTimeMillis() - requestTime);
                AdEventReporter.reportAdShowTime(
                        positionCode,
                        params,
                        bean.getDspPositionCode(),
                        "Admob",
                        1,
                        1,
                        timeCost / 1000
                );
                // The SDK error code is passed on, but the message is always this fixed text, not
                // the SDK message logged above.
                postError(loadAdError.getCode(), "no ad fill");
            }

            @Override
            public void onAdLoaded(RewardedAd rewardedAd) {
                super.onAdLoaded(rewardedAd);

                // Response info can be null, so the adapter name is read only when it is present.
                if (rewardedAd.getResponseInfo() != null) {
                    AdLog.logInfo("Video admob onRewardedAdLoaded from: " + rewardedAd.getResponseInfo().getMediationAdapterClassName());
                } else {
                    AdLog.logInfo("Video admob onRewardedAdLoaded ");
                }

                // Attached before the ad is handed on, so paid events raised when it is later
                // shown are reported. The value and precision are sent as strings.
                rewardedAd.setOnPaidEventListener(adValue -> {
                    AdEventReporter.reportRevenue(
                            "rewarded",
                            adValue.getValueMicros() + "",
                            adValue.getCurrencyCode(),
                            adValue.getPrecisionType() + ""
                    );
                });

                AdEventReporter.reportAdEvent(
                        positionCode,
                        params,
                        bean.getDspPositionCode(),
                        "Admob",
                        1,
                        2
                );

                AdEventReporter.reportAdEvent(
                        positionCode,
                        params,
                        bean.getDspPositionCode(),
                        "Admob",
                        1,
                        6
                );

                long timeCost = (System.currentTimeMillis() - requestTime);
                AdEventReporter.reportAdShowTime(
                        positionCode,
                        params,
                        bean.getDspPositionCode(),
                        "Admob",
                        1,
                        2,
                        timeCost / 1000
                );

                // Runs after all load reporting, so the events are sent before any listener or
                // cache sees the ad.
                handleLoadedAd(rewardedAd);
            }
        });

        // The start event is sent after the load is issued, not before it.
        AdEventReporter.reportAdEvent(
                positionCode,
                params,
                bean.getDspPositionCode(),
                "Admob",
                1,
                1
        );
    }

    /**
     * Setting the listener is what starts the request. Each call begins a new load, so calling it
     * twice issues two requests.
     */
    @Override
    public void setListener(AdRequestListener listener) {
        super.setListener(listener);
        AdLog.logInfo("Video admob startRequest id = " + bean.getDspPositionCode());
        loadAd();
    }
}
