/*
 * Loads and shows interstitial ads for one ad position, and keeps surplus ads in the shared
 * AdCache under that position. requestAd and preload first try the cache through showCachedAd; if
 * it is empty they call loadAdsFromNetwork, which moves through channels from the
 * AdChannelSelector until one returns ads. handleAdList then hands the first ad to the listener or
 * caches the whole batch. The flags preloading, displayed and adLoaded are shared state that steer
 * these steps. Results and show events reach the InterstitialCallback through the main-thread
 * Handler, and showAd displays an ad through the provider registered for its type.
 */
package com.bb.aa.interstitial;

import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.bb.aa.adbase.AdBase;
import com.bb.aa.cache2.AdCache;
import com.bb.aa.callback.AdCallback;
import com.bb.aa.adutil.AdEventForwarder;
import com.bb.aa.adutil.AdEventReporter;
import com.bb.aa.adutil.AdLog;
import com.bb.aa.adutil.CollectionUtils;
import com.ads.core.strategy.AdChannelSelector;
import com.ads.core.strategy.AdCountStore;
import com.sdk.core.adrequest.AdProvider;
import com.sdk.core.adrequest.AdProviderRegistry;
import com.sdk.core.adrequest.AdRequestListener;
import com.sdk.core.adrequest.TimeoutAdRequest;
import com.evtator.adcommon.config.AdChannelBean;
import com.evtator.adcommon.request.AdEventData;
import com.evtator.adcommon.request.AdParams;

import java.util.List;

public class InterstitialAdManager {
    public AppCompatActivity activity;
    public String adPosition;
    public InterstitialCallback listener;
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * When true, ads that are found or loaded are only cached, and no result goes to the listener.
     */
    public boolean preloading;
    /**
     * Set once a result has been posted; after that, newly loaded lists go straight to the cache.
     */
    public boolean displayed;
    /**
     * Set on the first non-empty network result; from then on, error and timeout callbacks start
     * no further channel attempts.
     */
    public boolean adLoaded;
    public AdParams adParams;
    public AdChannelSelector channelSelector;
    public AdBase currentAd;


    public InterstitialAdManager(String adPosition, AppCompatActivity activity) {
        this.adPosition = adPosition;
        channelSelector = new AdChannelSelector(adPosition);
        this.activity = activity;
    }

    public final void cacheAds(List<AdBase> data) {
        AdCache.getInstance().putAll(adPosition, data);
    }

    /**
     * @return return false if there is no cached ad exists.
     */
    public boolean showCachedAd() {
        if (AdCache.getInstance().size(adPosition) > 0) {
            // While preloading, a non-empty cache already satisfies the preload, so nothing is
            // taken out of it.
            if (preloading) {
                return true;
            }
            AdBase ad = AdCache.getInstance().take(adPosition);
            if (ad == null || !ad.isLoaded()) {
                // try take next cached ad.
                AdLog.logInfo("Interstitial check has cache, but this Interstitial is invalid");
                // Recurses to look at the cache again for a usable ad.
                return showCachedAd();
            }
            AdLog.logInfo("Interstitial display cache ad adChannel = " + ad.getType());
            postResult(true, ad);
            displayed = true;

            long now = System.currentTimeMillis();
            // Age of the cached ad in milliseconds; the integer division below reports it in whole
            // seconds, so 4500 ms is reported as 4.
            long loadTime = now - ad.getCreateTime();
            AdEventReporter.reportAdLoadTime(adPosition, adParams, ad.getUnitId(), ad.getType(),
                    3, 2, loadTime / 1000L);
            return true;
        }
        return false;
    }

    public void dispose() {
        if (currentAd != null) {
            currentAd.release();
        }
        // Clearing the listener turns any result, shown or closed callback still queued on
        // mainHandler into a no-op, because the notify methods check for null when they run.
        listener = null;
    }

    public void showAd(final AdBase ad) {
        // Kept so that dispose can release the ad that was last shown.
        currentAd = ad;
        AdProvider provider = AdProviderRegistry.getInstance().getProvider(ad.getType());
        // If no provider is registered for the ad's type, the ad is not shown and no callback
        // fires.
        if (provider == null) {
            return;
        }
        provider.getInterstitialShower().show(activity, ad, new AdCallback() {
            @Override
            public void onClosed() {
                AdEventReporter.reportAdEvent(adPosition, adParams, ad.getUnitId(), ad.getType(), 3, 8);
                postClosed();
            }

            @Override
            public void onShown() {
                // Both a shown ad and a failed show increment the display count for this unit.
                AdCountStore.incrementDisplayCount(ad.getUnitId());
                AdEventReporter.reportAdEvent(adPosition, adParams, ad.getUnitId(), ad.getType(), 3, 4);
                postShown();
                AdEventData data = new AdEventData();
                data.setAdChannel(ad.getType());
                data.setAdPositionCode(ad.getSlotName());
                data.setAdUnitId(ad.getUnitId());
                data.setDspPositionId(ad.getChannelBean().getDspPositionId());
                data.setAdType(3);
                AdEventForwarder.forwardStat(data);
            }

            @Override
            public void onShowFailed() {
                AdEventReporter.reportAdEvent(adPosition, adParams, ad.getUnitId(), ad.getType(), 3, 5);
                AdCountStore.incrementDisplayCount(ad.getUnitId());
            }
        });
    }
    /**
     * Precondition: data is non-empty, since remove(0) would throw otherwise; onSuccess only calls
     * this with a non-empty list. Example: three ads arriving before any result was posted deliver
     * the first ad and cache the other two.
     */
    public final void handleAdList(List<AdBase> data) {
        if (preloading) {
            // preload ad to cache only
            cacheAds(data);
            return;
        }

        if (!displayed) {
            postResult(true, data.remove(0));
            displayed = true;
            if (!data.isEmpty()) {
                cacheAds(data);
            }
        } else {
            // else, store all to cache.
            cacheAds(data);
        }
    }

    public void preload() {
        AdLog.logInfo("Interstitial start preload ad position  = " + adPosition);
        // Set before showCachedAd so that a non-empty cache is left untouched and any network
        // result is cached rather than delivered.
        preloading = true;
        boolean cached = showCachedAd();
        if (!cached) {
            loadAdsFromNetwork();
            AdEventReporter.reportAdLoadTime(adPosition, adParams, "", "", 3, 1, 0L);
        }
    }

    public void requestAd(AdParams adParams ,InterstitialCallback listener) {
        // Listener and params are stored first because the cache and network paths report with
        // adParams and deliver to this listener.
        this.listener = listener;
        this.adParams = adParams;
        // Clears an earlier preload so that loaded ads are delivered instead of only cached.
        preloading = false;
        AdLog.logInfo("Interstitial start Request ad position  = " + adPosition);
        boolean cached = showCachedAd();
        if (!cached) {
            loadAdsFromNetwork();
            AdEventReporter.reportAdLoadTime(adPosition, adParams, "", "", 3, 1, 0L);
        }
    }

    /**
     * Each call asks the selector for the next channel. When none is left, a failed result is
     * posted and displayed is set, so later batches are cached. Errors, timeouts and empty lists
     * call this method again to try the next channel.
     */
    public final void loadAdsFromNetwork() {
        AdChannelBean adChannelBean = channelSelector.selectChannel();
        if (adChannelBean == null) {
            postResult(false, null);
            displayed = true;
            return;
        }

        TimeoutAdRequest req = new TimeoutAdRequest(activity, adChannelBean, 3, adPosition, adParams);
        req.setListener(new AdRequestListener<List<AdBase>>() {
            @Override
            public void onError(int code, String message) {
                // Once any batch has loaded, a late error from this request does not start another
                // attempt.
                if (!adLoaded) loadAdsFromNetwork();
            }

            @Override
            public void onTimeout() {
                if (!adLoaded) loadAdsFromNetwork();
            }

            @Override
            public void onSuccess(List<AdBase> adBaseList) {
                // An empty result moves on to the next channel, even if an earlier request already
                // loaded ads.
                if (!CollectionUtils.isNotEmpty(adBaseList)) {
                    loadAdsFromNetwork();
                    return;
                }
                adLoaded = true;
                handleAdList(adBaseList);
            }
        });
    }

    private void notifyResult(boolean result, AdBase ad) {
        if (listener != null) {
            listener.onAdResult(result, ad);
        }
    }

    private void notifyShown() {
        if (listener != null) {
            listener.onAdShown();
        }
    }

    private void notifyClosed() {
        if (listener != null) {
            listener.onAdClosed();
        }
    }

    public final void postResult(final boolean result, final AdBase ad) {
        // The listener is read when the runnable runs on the main thread, not when it is posted,
        // so a dispose in between suppresses the call.
        mainHandler.post(() -> notifyResult(result, ad));
    }

    public final void postShown() {
        mainHandler.post(this::notifyShown);
    }

    public final void postClosed() {
        mainHandler.post(this::notifyClosed);
    }
}
