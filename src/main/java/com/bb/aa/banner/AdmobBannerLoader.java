/*
 * Loads one AdMob adaptive banner for the configured unit and returns it through the base request
 * class. Setting a listener starts the load. The AdView's callbacks then report events, update the
 * click and display counters, and on success wrap the view in an AdCacheEntry that is either
 * posted to the listener or cached. bean, positionCode, params, context and listener are all
 * inherited from BaseAdRequest.
 */
package com.bb.aa.banner;

import android.content.Context;
import android.util.DisplayMetrics;

import com.bb.aa.adbase.AdBase;
import com.bb.aa.admob.AdCacheEntry;
import com.bb.aa.adutil.AdEventReporter;
import com.bb.aa.adutil.AdLog;
import com.sdk.core.adrequest.AdRequestListener;
import com.sdk.core.adrequest.BaseAdRequest;
import com.ads.core.strategy.AdCountStore;
import com.ads.core.strategy.AdLimitChecker;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.evtator.adcommon.config.AdChannelBean;
import com.evtator.adcommon.request.AdParams;

import java.util.ArrayList;
import java.util.List;

public class AdmobBannerLoader extends BaseAdRequest<AdChannelBean> {

    public AdmobBannerLoader(Context context, AdChannelBean adProvider, String positionCode, AdParams adParams) {
        super(context, adProvider, 4, positionCode, adParams);
    }

    @Override
    public void setListener(AdRequestListener listener) {
        super.setListener(listener);

        AdLog.logInfo("Banner admob startRequest id = " + bean.getDspPositionCode());
        // Loading starts here rather than in the constructor, so a request is made only once a
        // listener is attached; each call to setListener issues another load.
        loadBanner();
    }


    public final AdSize buildAdSize(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        float adWidthPixels = displayMetrics.widthPixels;
        float density = displayMetrics.density;
        // Converts the screen width from pixels to dp, truncating; e.g. 1080 px at density 2.75
        // gives 392.7, cast to 392, which the adaptive size call takes as its width.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);
    }

    public final void showBanner(AdView adView) {
        AdCacheEntry adCacheEntry = new AdCacheEntry();
        adCacheEntry.setView(adView);
        adCacheEntry.setDspPositionCode(bean.getDspPositionCode());
        adCacheEntry.setPositionCode(positionCode);
        adCacheEntry.setChannelBean(bean);

        List<AdBase> response = new ArrayList<>();
        response.add(adCacheEntry);
        // With no listener the entry is kept through cacheResult instead of being delivered, so
        // the loaded banner is not dropped.
        if (listener != null) {
            postSuccess(response);
        } else {
            cacheResult(response);
        }
    }

    public final void loadBanner() {
        // Taken before the AdView is built, so the elapsed times reported from onAdLoaded and
        // onAdFailedToLoad include view setup as well as the load itself.
        final long startTime = System.currentTimeMillis();

        AdView adView = new AdView(context);
        adView.setAdUnitId(bean.getDspPositionCode());
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.setAdSize(buildAdSize(context));
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
                super.onAdClicked();
                AdLog.logInfo("Banner admob onAdClicked");
                AdEventReporter.reportAdEvent(positionCode, params, bean.getDspPositionCode(), "Admob", 4, 7);

                // 点击数量
                AdCountStore.incrementClickCount(bean.getDspPositionCode());
                // Click counts are stored per DSP unit code, while the limit check is keyed by
                // this loader's position code and channel bean.
                AdLimitChecker.checkClickLimit(positionCode, bean);
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
                AdLog.logInfo("Banner admob onAdImpression");

                // 展示数量
                AdCountStore.incrementDisplayCount(bean.getDspPositionCode());
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                AdLog.logInfo("Banner admob onAdLoaded");

                // The paid-event listener is attached only after a load succeeds; micros and
                // precision type are converted to strings for the report.
                adView.setOnPaidEventListener(adValue -> {
                    AdEventReporter.reportRevenue("banner", adValue.getValueMicros()+"", adValue.getCurrencyCode(), adValue.getPrecisionType()+"");
                });

                showBanner(adView);
                long time = System.currentTimeMillis();
                long useTime = time - startTime;

                // Elapsed time is sent in whole seconds by integer division, e.g. 2500 ms becomes
                // 2 and anything under 1000 ms becomes 0.
                AdEventReporter.reportAdShowTime(positionCode, params, bean.getDspPositionCode(), "Admob", 4, 2, useTime / 1000);
                AdEventReporter.reportAdEvent(positionCode, params, bean.getDspPositionCode(), "Admob", 4, 2);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                AdLog.logInfo("Banner admob onAdFailedToLoad code = " + loadAdError.getCode());
                AdLog.logInfo("Banner admob onAdFailedToLoad message = " + loadAdError.getMessage());
                // The SDK error code is passed through, but the message is always the fixed
                // no-fill text, whatever the actual failure was.
                postError(loadAdError.getCode(), "no ad fill");

                long time = System.currentTimeMillis();
                long useTime = time - startTime;

                AdEventReporter.reportAdShowTime(positionCode, params, bean.getDspPositionCode(), "Admob", 4, 1, useTime / 1000);
                AdEventReporter.reportAdEvent(positionCode, params, bean.getDspPositionCode(), "Admob", 4, 3);
            }
        });
        adView.loadAd(adRequest);
        // Reported straight after loadAd is called, marking that the request was issued.
        AdEventReporter.reportAdEvent(positionCode, params, bean.getDspPositionCode(), "Admob", 4, 1);
    }


}
