/*
 * Loads one native ad for a fixed position. It serves from the shared AdCache when that cache has
 * entries, and otherwise asks the AdChannelSelector for a channel and issues a TimeoutAdRequest. A
 * failed, timed-out or empty request calls requestFromChannel again, and this repeats until a
 * request succeeds or selectChannel returns null. In normal mode the first ad of a successful
 * batch goes to the NativeAdResultListener and the rest are cached. In cacheOnly mode the whole
 * batch is cached and only OnCacheStateListener is told.
 */
package com.bb.aa.nativead;

import com.bb.aa.adbase.AdBase;
import com.bb.aa.cache2.AdCache;
import com.ads.core.strategy.AdChannelSelector;
import com.sdk.core.adrequest.AdRequestListener;
import com.sdk.core.adrequest.TimeoutAdRequest;
import com.bb.aa.adutil.AdEventReporter;
import com.bb.aa.adutil.AdLog;
import com.bb.aa.adutil.AppContextHolder;
import com.bb.aa.adutil.CollectionUtils;
import com.evtator.adcommon.config.AdChannelBean;
import com.evtator.adcommon.request.AdParams;

import java.util.List;

public class NativeAdLoader {

    public String position;

    public AdChannelSelector channelSelector;

    public NativeAdResultListener listener;

    public OnCacheStateListener stateListener;

    /**
     * Set true on the first non-empty success; once true, later errors and timeouts no longer
     * start another request.
     */
    public boolean loaded;

    public boolean cacheOnly;

    /**
     * Stops a second result from being reported; nothing in this class sets it back to false.
     */
    public boolean resultDelivered;

    public AdParams adParams;

    public NativeAdLoader(String position) {
        this.position = position;
        channelSelector = new AdChannelSelector(position);
    }

    public final void cacheAds(List<AdBase> ads) {
        AdCache.getInstance().putAll(position, ads);
    }

    /**
     * Returns true whenever the cache holds entries for this position, even if no listener is set
     * or take yields null, so load then skips the network request.
     */
    public final boolean tryLoadFromCache() {
        if (AdCache.getInstance().size(position) > 0) {
            if (!cacheOnly) {
                if (listener != null) {
                    AdBase ad = AdCache.getInstance().take(position);

                    if (ad != null) {
                        AdLog.logInfo("Native display cache ad adChannel = " + ad.getType());
                        listener.onResult(ad);
                        resultDelivered = true;
                        // Reported age is whole seconds since the cached ad was created, e.g. 4500
                        // ms gives 4 by long division.
                        long loadingTime = System.currentTimeMillis() - ad.getCreateTime();

                        AdEventReporter.reportAdLoadTime(position,
                                adParams,
                                ad.getUnitId(),
                                ad.getType(),
                                2,
                                2,
                                loadingTime / 1000L
                        );
                    }
                }
            } else {

                if (stateListener != null) {
                    stateListener.onStateChange(true);
                    resultDelivered = true;
                }
            }

            return true;
        }

        return false;
    }

    /**
     * In normal mode, ads must be non-empty while no result has been delivered, since remove(0)
     * takes the ad handed out; the list is shortened before the remainder is cached.
     */
    public final void deliverAds(List<AdBase> ads) {
        if (cacheOnly) {
            cacheAds(ads);
            if (!resultDelivered) {
                if (stateListener != null) {
                    stateListener.onStateChange(true);
                }

                resultDelivered = true;
            }
        } else {
            if (!resultDelivered) {
                AdBase ad = ads.remove(0);

                if (listener != null) {
                    listener.onResult(ad);
                }

                resultDelivered = true;
            }

            cacheAds(ads);
        }
    }

    public void load(AdParams params, NativeAdResultListener listener) {
        this.listener = listener;
        this.adParams = params;
        AdLog.logInfo("Native start Request ad, position  = " + position);

        // The network request starts only on a cache miss, and the report after it is sent as soon
        // as the request starts, with empty unit and channel and zero time.
        if (!tryLoadFromCache()) {
            requestFromChannel();

            AdEventReporter.reportAdLoadTime(position,
                    adParams,
                    "",
                    "",
                    2,
                    1,
                    0L
            );
        }
    }

    public final void requestFromChannel() {
        AdChannelBean channel = channelSelector.selectChannel();

        // No channel is left: failure goes to both listeners as null and false, and the result
        // counts as delivered.
        if (null == channel) {

            if (listener != null) {
                listener.onResult(null);
            }

            if (stateListener != null) {
                stateListener.onStateChange(false);
            }

            resultDelivered = true;
            return;
        }

        new TimeoutAdRequest(AppContextHolder.getContext(),
                channel,
                2,
                position,
                adParams
        ).setListener(new AdRequestListener<List<AdBase>>() {
            @Override
            public void onError(int errorCode, String message) {

                // Errors that arrive after a success has set loaded are ignored; otherwise the
                // loader asks for a channel again.
                if (!loaded) {
                    onLoadFailed(NativeAdLoader.this);
                }
            }

            @Override
            public void onTimeout() {

                if (!loaded) {
                    onLoadFailed(NativeAdLoader.this);
                }
            }

            @Override
            public void onSuccess(List<AdBase> data) {

                // A null or empty batch counts as a failure and retries; loaded is set before
                // delivery so late errors are dropped.
                if (CollectionUtils.isNullOrEmpty(data)) {
                    onLoadFailed(NativeAdLoader.this);
                } else {
                    setLoaded(NativeAdLoader.this, true);
                    dispatchResults(NativeAdLoader.this, data);
                }
            }
        });
    }

    public static void dispatchResults(NativeAdLoader loader, List<AdBase> data) {
        loader.deliverAds(data);
    }

    /**
     * Returns the value just assigned.
     */
    public static boolean setLoaded(NativeAdLoader loader, boolean loaded) {
        return loader.loaded = loaded;
    }

    public static boolean isLoaded(NativeAdLoader loader) {
        return loader.loaded;
    }

    public static void onLoadFailed(NativeAdLoader loader) {
        loader.requestFromChannel();
    }
}
