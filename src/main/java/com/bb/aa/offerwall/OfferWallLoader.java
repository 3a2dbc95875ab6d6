/*
 * Loads and shows an offer-wall ad for one position, serving from the shared ad cache first.
 * startRequest stores the listener and params, then either tryShowCachedAd shows a cached ad or
 * loadAds asks the channel selector for a channel and starts a timed request. That request's
 * callback shows the first ad and caches the rest, and on error or timeout calls loadAds again.
 * This repeats until a channel delivers or the selector returns null. The shared dataReady and
 * cancelled flags decide whether results are shown or only cached.
 */
package com.bb.aa.offerwall;

import android.content.Context;
import android.content.Intent;

import com.bb.aa.adbase.AdBase;
import com.bb.aa.cache2.AdCache;
import com.bb.aa.callback.AdShowCallback;
import com.ads.core.strategy.AdChannelSelector;
import com.sdk.core.adrequest.AdProvider;
import com.sdk.core.adrequest.AdProviderRegistry;
import com.sdk.core.adrequest.AdRequestListener;
import com.sdk.core.adrequest.BaseAdRequest;
import com.sdk.core.adrequest.TimeoutAdRequest;
import com.bb.aa.adutil.AdEventReporter;
import com.bb.aa.adutil.AdLog;
import com.bb.aa.adutil.CollectionUtils;
import com.evtator.adcommon.config.AdChannelBean;
import com.evtator.adcommon.request.AdParams;

import java.util.ArrayList;
import java.util.List;

public class OfferWallLoader {

    public List<BaseAdRequest> loaders;
    public Context context;
    public AdParams adParams;
    public String position;
    public AdBase adEntity;
    public OfferWallListener listener;
    public AdChannelSelector channelSelector;
    public boolean cancelled = false;
    /**
     * Set once a delivered ad has been shown, or, when cancelled, once ads are stored; later
     * deliveries then only fill the cache and errors stop retrying.
     */
    public boolean dataReady;


    public OfferWallLoader(Context context, String position) {
        this.context = context;
        this.position = position;
        channelSelector = new AdChannelSelector(position);
        loaders = new ArrayList<>();
    }

    public void startRequest(final AdParams adParams, OfferWallListener listener) {
        AdLog.logInfo("OfferWall start Request ad, position  = " + position);
        // Clearing cancelled first lets the cache check below show an ad again on a reused loader.
        cancelled = false;
        this.listener = listener;
        this.adParams = adParams;

        // The network load and its load-time report happen only when the cache had nothing to
        // offer.
        if (!tryShowCachedAd()) {
            loadAds();
            AdEventReporter.reportAdLoadTime(position, this.adParams, "",
                    "", 5, 1, 0L);
        }
    }

    public final void notifyResult(boolean isLoadedOnly) {
        if (listener != null) {
            listener.onResult(isLoadedOnly);
        }
    }

    public final void notifyFailure() {
        if (listener != null) {
            listener.onFailure();
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 10001 is handled, and any result for it is reported as failure
        // whatever the resultCode.
        if (requestCode == 10001) {
            notifyFailure();
        }
    }

    public final boolean tryShowCachedAd() {
        // Returns true whenever the cache holds entries for this position, even when cancelled and
        // nothing is shown, so startRequest skips loading in that case.
        int count = AdCache.getInstance().size(position);
        if (count > 0) {
            if (!cancelled) {
                AdBase ad = AdCache.getInstance().take(position);
                // An unusable entry leads to a fresh call, which re-reads the cache size before
                // taking another entry.
                if (ad == null || !ad.isLoaded()) {
                    AdLog.logInfo("OfferWall check has cache, but this video is invalid");
                    return tryShowCachedAd();
                }
                AdLog.logInfo("OfferWall display cache ad adChannel = " + ad.getType());
                // The listener is told before the ad is shown, with true because the ad came from
                // the cache.
                notifyResult(true);
                showAd(ad);
                // Age since the ad's creation in milliseconds, reported in whole seconds: 4,500 ms
                // becomes 4.
                long loadTime = System.currentTimeMillis() - ad.getCreateTime();
                AdEventReporter.reportAdLoadTime(position, adParams, ad.getUnitId(),
                        ad.getType(), 5,
                        2, loadTime / 1000);
            }
            return true;
        }
        return false;
    }

    public void destroy() {
        if (this.adEntity != null) {
            adEntity.release();
        }
        releaseLoaders();
    }

    public final void releaseLoaders() {
        // Each request's listener is cleared, then the list is emptied; nothing else is called on
        // the requests here.
        if (CollectionUtils.isNotEmpty(loaders)) {
            for (BaseAdRequest loader : loaders) {
                loader.clearListener();
            }
            loaders.clear();
        }
    }

    public final void loadAds() {
        // Every call, including retries from onError and onTimeout, asks the selector anew; a null
        // channel ends the chain with notifyResult(false).
        AdChannelBean adChannelBean = channelSelector.selectChannel();
        if (adChannelBean == null) {
            notifyResult(false);
            return;
        }
        BaseAdRequest<AdChannelBean> baseAdRequest = new TimeoutAdRequest(context, adChannelBean,
                5, position, adParams);
        baseAdRequest.setListener(new AdRequestListener<List<AdBase>>() {

            @Override
            public void onSuccess(List<AdBase> data) {
                // First delivery while not cancelled: the listener gets true, the first ad is
                // removed from the list and shown, and dataReady is set so later deliveries only
                // fill the cache.
                if (!isCancelled(OfferWallLoader.this) && !isDataReady(OfferWallLoader.this)) {
                    dispatchResult(OfferWallLoader.this, true);
                    AdBase base = data.remove(0);
                    showAdOf(OfferWallLoader.this, base);
                    setDataReady(OfferWallLoader.this, true);
                    if (!data.isEmpty()) {
                        storeAdsOf(OfferWallLoader.this, data);
                    }
                } else {
                    // Cancelled or already served: every delivered ad goes to the cache for a
                    // later tryShowCachedAd.
                    storeAdsOf(OfferWallLoader.this, data);
                }
            }

            @Override
            public void onError(int code, String message) {
                // Retries only while nothing has been shown; once dataReady is true, a failed
                // request ends without starting a new one.
                if (!isDataReady(OfferWallLoader.this)) {
                    loadAdsOf(OfferWallLoader.this);
                }
            }

            @Override
            public void onTimeout() {
                if (!isDataReady(OfferWallLoader.this)) {
                    loadAdsOf(OfferWallLoader.this);
                }
            }
        });
        loaders.add(baseAdRequest);
    }

    public final void storeAds(List<AdBase> data) {
        AdCache.getInstance().putAll(position, data);
        // When cancelled, storing counts as completion, so pending error and timeout callbacks
        // stop retrying.
        if (cancelled) {
            dataReady = true;
        }
    }

    public static void storeAdsOf(OfferWallLoader loader, List data) {
        loader.storeAds(data);
    }

    public static void loadAdsOf(OfferWallLoader loader) {
        loader.loadAds();
    }

    public static boolean isDataReady(OfferWallLoader loader) {
        return loader.dataReady;
    }

    public static boolean setDataReady(OfferWallLoader loader, boolean dataReady) {
        loader.dataReady = dataReady;
        return dataReady;
    }

    public static boolean isCancelled(OfferWallLoader loader) {
        return loader.cancelled;
    }


    public static void showAdOf(OfferWallLoader loader, AdBase ad) {
        loader.showAd(ad);
    }

    public static void dispatchResult(OfferWallLoader loader, boolean result) {
        loader.notifyResult(result);
    }


    public final void showAd(AdBase adEntity) {
        this.adEntity = adEntity;
        // The provider is looked up by the ad's type; with none registered the ad is still
        // recorded in adEntity but nothing is shown.
        AdProvider adProvider = AdProviderRegistry.getInstance().getProvider(adEntity.getType());
        if (adProvider != null) {
            adProvider.getStore().show(context, adEntity, new AdShowCallback() {

            });
        }
    }

}
