package com.bb.aa.loader;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ads.core.strategy.AdChannelSelector;
import com.bb.aa.adbase.AdBase;
import com.bb.aa.adloader.AdListener2;
import com.bb.aa.adutil.AdLog;
import com.bb.aa.adutil.CollectionUtils;
import com.bb.aa.cache2.AdCache;
import com.bb.aa.h9.ResultCallback;
import com.evtator.adcommon.config.AdChannelBean;
import com.evtator.adcommon.request.AdParams;
import com.sdk.core.adrequest.AdProvider;
import com.sdk.core.adrequest.AdProviderRegistry;
import com.sdk.core.adrequest.AdRequestListener;
import com.sdk.core.adrequest.TimeoutAdRequest;

import java.util.List;

/**
 * App open ads of one ad position: loadAd fills the shared AdCache (trying the position's channels
 * in turn until one delivers), showAd shows the oldest cached ad that is not expired through its
 * channel's shower. Cached open ads expire after four hours.
 */
public class AdLoader2 {
    public static final long EXPIRE_MILLIS = 4 * 60 * 60 * 1000L;
    /** Ad type of app open ads in requests and reports. */
    public static final int AD_TYPE_OPEN = 6;

    public final String adPosition;
    public final Context context;
    public final AdChannelSelector channelSelector;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public AdParams adParams;
    public ResultCallback resultListener;
    public boolean adLoaded;

    public AdLoader2(String adPosition, Context context) {
        this.adPosition = adPosition;
        this.context = context;
        channelSelector = new AdChannelSelector(adPosition);
    }

    /**
     * Reports true to the listener once an ad is in the cache (at once when one is already there),
     * false when every channel failed.
     */
    public void loadAd(AdParams params, ResultCallback listener) {
        adParams = params;
        resultListener = listener;
        adLoaded = false;
        if (hasCachedAd()) {
            postResult(true);
            return;
        }
        loadFromNetwork();
    }

    public final void loadFromNetwork() {
        AdChannelBean bean = channelSelector.selectChannel();
        if (bean == null) {
            postResult(false);
            return;
        }
        TimeoutAdRequest request = new TimeoutAdRequest(context, bean, AD_TYPE_OPEN, adPosition, adParams);
        request.setListener(new AdRequestListener<List<AdBase>>() {
            @Override
            public void onError(int errorCode, String message) {
                if (!adLoaded) loadFromNetwork();
            }

            @Override
            public void onTimeout() {
                if (!adLoaded) loadFromNetwork();
            }

            @Override
            public void onSuccess(List<AdBase> ads) {
                if (!CollectionUtils.isNotEmpty(ads)) {
                    loadFromNetwork();
                    return;
                }
                adLoaded = true;
                AdCache.getInstance().putAll(adPosition, ads);
                postResult(true);
            }
        });
    }

    public final void postResult(boolean cached) {
        mainHandler.post(() -> {
            if (resultListener != null) {
                resultListener.onResult(cached);
            }
        });
    }

    public boolean hasCachedAd() {
        List<AdBase> ads = AdCache.getInstance().get(adPosition);
        if (ads == null) {
            return false;
        }
        for (AdBase ad : ads) {
            if (ad != null && !isExpired(ad)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isExpired(AdBase ad) {
        return System.currentTimeMillis() - ad.getCreateTime() > EXPIRE_MILLIS;
    }

    public void showAd(Activity activity) {
        showAd(activity, null);
    }

    /**
     * Shows the next usable cached ad. Expired or empty entries are dropped on the way; with none
     * left, or no shower for the ad's channel, the listener hears onAdFailedToShow.
     */
    public void showAd(Activity activity, AdListener2 listener) {
        AdBase ad = AdCache.getInstance().take(adPosition);
        while (ad != null && (isExpired(ad) || !ad.isLoaded())) {
            ad = AdCache.getInstance().take(adPosition);
        }
        AdProvider provider = ad == null ? null : AdProviderRegistry.getInstance().getProvider(ad.getType());
        if (provider == null || provider.getOpenAdShower() == null) {
            AdLog.logInfo("OpenAd no ad to show for position " + adPosition);
            if (listener != null) {
                listener.onAdFailedToShow();
            }
            return;
        }
        provider.getOpenAdShower().show(activity, ad, listener);
    }
}
