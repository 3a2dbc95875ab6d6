/*
 * Requests an AdMob app-open ad for one channel's DSP position code and passes the result on.
 * Setting a listener starts the load. The load callback reports revenue, load time and load
 * events, then deliverAd wraps the ad in an AdCacheEntry. That entry goes to the listener, or into
 * AdCache under the position code if the listener is null at delivery time. On failure, the load
 * time and a failure event are reported, then an error is posted.
 */
package com.bb.aa.openad;

import android.content.Context;

import com.bb.aa.adbase.AdBase;
import com.bb.aa.admob.AdCacheEntry;
import com.sdk.core.adrequest.AdRequestListener;
import com.sdk.core.adrequest.BaseAdRequest;
import com.bb.aa.cache2.AdCache;
import com.bb.aa.adutil.AdEventReporter;
import com.bb.aa.adutil.AdLog;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.evtator.adcommon.config.AdChannelBean;
import com.evtator.adcommon.request.AdParams;

import java.util.ArrayList;
import java.util.List;

public class AdmobOpenAdLoader extends BaseAdRequest<AdChannelBean> {

    public AdmobOpenAdLoader(Context context, AdChannelBean bean,
                             String positionCode, AdParams params) {
        // The constant 6 is passed to the base request unchanged, and the same value is sent in
        // every event report from this loader.
        super(context, bean, 6, positionCode, params);
    }

    @Override
    public void setListener(AdRequestListener listener) {
        super.setListener(listener);
        AdLog.logInfo("OpenAd admob startRequest id = " + bean.getDspPositionCode());
        // The load starts only after super.setListener, so the listener is in place before any
        // load callback can post to it.
        loadAd();
    }

    public final void deliverAd(AppOpenAd appOpenAd) {
        // Always a one-element list, because postSuccess and AdCache.putAll both take lists.
        List<AdBase> ads = new ArrayList<>();
        AdCacheEntry adEntry = new AdCacheEntry();
        adEntry.setAppOpenAd(appOpenAd);
        adEntry.setUnitId(bean.getDspPositionCode());
        adEntry.setChannelBean(bean);
        adEntry.setCreateTime(System.currentTimeMillis());
        ads.add(adEntry);
        // With no listener, the ad is kept in AdCache under positionCode instead of being dropped.
        if (listener != null) {
            postSuccess(ads);
        } else {
            AdCache.getInstance().putAll(positionCode, ads);
        }
    }

    /**
     * 请求广告
     */
    public final void loadAd() {
        // Captured before the load so both callbacks can measure elapsed time; loadTime / 1000
        // truncates to whole seconds, e.g. 2,750 ms is reported as 2.
        long start = System.currentTimeMillis();
        AppOpenAd.AppOpenAdLoadCallback loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        super.onAdLoaded(ad);
                        // Revenue is reported each time AdMob fires a paid event for this ad, with
                        // the value in micros and the precision type both sent as strings.
                        ad.setOnPaidEventListener(adValue -> {
                            AdEventReporter.reportRevenue("open",
                                    String.valueOf(adValue.getValueMicros()),
                                    adValue.getCurrencyCode(),
                                    String.valueOf(adValue.getPrecisionType()));
                        });
                        AdLog.logInfo("OpenAd Admob onAppOpenAdLoaded");
                        long loadTime = System.currentTimeMillis() - start;
                        // The status argument is 2 on this path and 1 on the failure path.
                        AdEventReporter.reportAdShowTime(
                                positionCode,
                                params,
                                bean.getDspPositionCode(),
                                "Admob",
                                6,
                                2,
                                loadTime / 1000);
                        // The event code is 2 here, 1 when the request is issued and 3 on failure.
                        AdEventReporter.reportAdEvent(
                                positionCode,
                                params,
                                bean.getDspPositionCode(),
                                "Admob",
                                6,
                                2);
                        deliverAd(ad);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        AdLog.logInfo("OpenAd Admob onAppOpenAdFailedToLoad errCode = "
                                + loadAdError.getCode());
                        long loadTime = System.currentTimeMillis() - start;
                        AdEventReporter.reportAdShowTime(
                                positionCode,
                                params,
                                bean.getDspPositionCode(),
                                "Admob",
                                6,
                                1,
                                loadTime / 1000);
                        AdEventReporter.reportAdEvent(
                                positionCode,
                                params,
                                bean.getDspPositionCode(),
                                "Admob",
                                6,
                                3);
                        // Every AdMob failure is posted with code 0; the AdMob error code appears
                        // only inside the toString message.
                        postError(0, loadAdError.toString());
                    }
                };
        AdRequest request = new AdRequest.Builder().build();
        // Loads in portrait orientation only, with a default AdRequest that has no extras.
        AppOpenAd.load(
                context, bean.getDspPositionCode(), request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
        // This request event is reported right after load is called, not from a callback.
        AdEventReporter.reportAdEvent(
                positionCode,
                params,
                bean.getDspPositionCode(),
                "Admob",
                6,
                1);
    }
}
