/*
 * Requests one Google Mobile Ads interstitial for the channel bean's DSP position code and turns
 * the result into a cache entry. Setting a listener starts the load. On success, the ad gets a
 * paid-event revenue reporter and load time and success events are reported. The ad is then
 * wrapped in an AdCacheEntry, which goes to the listener through postSuccess, or into AdCache
 * under the position code when no listener is set. A failure reports its own events and posts
 * error 0.
 */
package com.bb.aa.o9;

import android.content.Context;

import com.bb.aa.adbase.AdBase;
import com.bb.aa.cache2.AdCache;
import com.sdk.core.adrequest.AdRequestListener;
import com.sdk.core.adrequest.BaseAdRequest;
import com.bb.aa.adutil.AdEventReporter;
import com.bb.aa.adutil.AdLog;
import com.bb.aa.admob.AdCacheEntry;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.evtator.adcommon.config.AdChannelBean;
import com.evtator.adcommon.request.AdParams;

import java.util.ArrayList;
import java.util.List;

public class AdmobInterstitialLoader extends BaseAdRequest<AdChannelBean> {

    public AdmobInterstitialLoader(Context context, AdChannelBean bean, String positionCode, AdParams params) {
        super(context, bean, 3, positionCode, params);
    }

    public final void handleLoadedAd(InterstitialAd interstitialAd) {
        List<AdBase> adList = new ArrayList<>();
        AdCacheEntry cacheEntry = new AdCacheEntry();
        cacheEntry.setInterstitialAd(interstitialAd);
        cacheEntry.setDspPositionCode(bean.getDspPositionCode());
        cacheEntry.setChannelBean(bean);
        adList.add(cacheEntry);
        // With no listener, the loaded ad is kept in the shared cache under positionCode rather
        // than dropped.
        if (listener != null) {
            postSuccess(adList);
        } else {
            AdCache.getInstance().putAll(positionCode,adList);
        }
    }

    public final void loadAd() {
        // Captured before the request so that both callbacks can measure elapsed milliseconds; the
        // reports divide by 1000, so a 2500 ms load is reported as 2.
        long startTime = System.currentTimeMillis();
        AdRequest adRequest = new AdRequest.Builder().build();
        // Without a context, the method returns before any request or report is made.
        if (context == null) return;
        InterstitialAd.load(context, bean.getDspPositionCode(), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                super.onAdLoaded(interstitialAd);
                if (interstitialAd.getResponseInfo() != null) {
                    AdLog.logInfo("Interstitial admob Interstitial onAdLoaded from:" + interstitialAd.getResponseInfo().getMediationAdapterClassName());
                } else {
                    AdLog.logInfo("Interstitial admob Interstitial onAdLoaded id = ");
                }
                // Each paid event reports the value in micros and the precision type as strings;
                // for example, 1500 micros is sent as "1500".
                interstitialAd.setOnPaidEventListener(adValue -> {
                    AdEventReporter.reportRevenue("iscreen", adValue.getValueMicros() + "", adValue.getCurrencyCode(), adValue.getPrecisionType() + "");
                });
                long currentTime = System.currentTimeMillis();
                long cast_time = (currentTime - startTime);
                AdEventReporter.reportAdShowTime(positionCode, params, bean.getDspPositionCode(), "Admob", 3, 2, (cast_time / 1000));
                AdEventReporter.reportAdEvent(positionCode, params, bean.getDspPositionCode(), "Admob", 3, 2);
                handleLoadedAd(interstitialAd);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                AdLog.logInfo("Interstitial admob Interstitial onAdFailedToLoad errorCode = " + loadAdError.toString());
                long currentTime = System.currentTimeMillis();
                long cast_time = (currentTime - startTime);
                AdEventReporter.reportAdShowTime(positionCode, params, bean.getDspPositionCode(), "Admob", 3, 1, (cast_time / 1000));
                AdEventReporter.reportAdEvent(positionCode, params, bean.getDspPositionCode(), "Admob", 3, 3);
                // Every failure is posted as code 0 with the same message, whatever its
                // LoadAdError; the error details only reach the log.
                postError(0, "no ad fill");
            }
        });
        // InterstitialAd.load delivers its result asynchronously, so this request event is sent
        // right after the load starts, usually before the callback's events.
        AdEventReporter.reportAdEvent(positionCode, params, bean.getDspPositionCode(), "Admob", 3, 1);
    }

    @Override
    public void setListener(AdRequestListener adRequestListener) {
        super.setListener(adRequestListener);
        AdLog.logInfo("Interstitial admob startRequest id = " + bean.getDspPositionCode());
        // Setting the listener is what triggers the request, so each call to setListener starts a
        // new load.
        loadAd();
    }


}
