/*
 * Shows one banner ad per load, taking it from the shared AdCache when the cache holds any ad for
 * the position and otherwise fetching from a channel chosen by AdChannelSelector. loadAd stores
 * the listener and params and runs first; showCachedAd and requestAd read them afterwards. On a
 * fetch failure, timeout or empty result, requestAd asks the selector again, until it yields no
 * channel and the listener gets null. The first batch that arrives while nothing is displayed
 * gives its first ad to the listener, and the rest of the batch goes to the cache. The displayed
 * and cacheOnly flags decide whether an ad reaches the listener or only the cache.
 */
package com.bb.aa.banner2;

import com.bb.aa.adbase.AdBase;
import com.ads.core.strategy.AdChannelSelector;
import com.sdk.core.adrequest.AdRequestListener;
import com.sdk.core.adrequest.TimeoutAdRequest;
import com.bb.aa.adutil.AdEventReporter;
import com.bb.aa.adutil.AdLog;
import com.bb.aa.adutil.AppContextHolder;
import com.bb.aa.adutil.CollectionUtils;
import com.bb.aa.cache2.AdCache;
import com.evtator.adcommon.config.AdChannelBean;
import com.evtator.adcommon.request.AdParams;

import java.util.List;

/**
 * Banner广告控制器
 */
public class BannerAd {

    public String positionId;
    public AdChannelSelector channelSelector;
    public BannerAdListener listener;
    public AdParams adParams;
    /**
     * Set to true once an ad has gone to the listener, either from the cache or from a fetch;
     * later ads from either path then only go to the cache.
     */
    public boolean displayed;
    /**
     * When true, fetched ads are cached and never passed to the listener, and showCachedAd takes
     * nothing from the cache.
     */
    public boolean cacheOnly;

    public BannerAd(String positionId) {
        this.positionId = positionId;
        channelSelector = new AdChannelSelector(positionId);
    }

    /**
     * Each call may start another request from its callbacks, so the selector's results are the
     * only thing that ends the retry chain.
     */
    public final void requestAd() {
        AdChannelBean channelBean = channelSelector.selectChannel();
        // Reached when the selector has no channel left; the listener gets null.
        if (channelBean == null) {
            notifyResult(null);
            return;
        }

        new TimeoutAdRequest(AppContextHolder.getContext(), channelBean, 4, positionId, adParams)
                .setListener(new AdRequestListener<List<AdBase>>() {
                    @Override
                    public void onSuccess(List<AdBase> data) {
                        // An empty or null list counts as a failure and moves straight on to
                        // another channel.
                        if (CollectionUtils.isNullOrEmpty(data)) {
                            requestAd();
                        } else {
                            handleAds(data);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        requestAd();
                    }

                    @Override
                    public void onTimeout() {
                        requestAd();
                    }
                });
    }

    /**
     * Expects a non-empty list, which onSuccess guarantees. remove(0) changes the caller's list,
     * so the first ad is not cached as well as delivered.
     */
    public final void handleAds(List<AdBase> data) {
        if (cacheOnly) {
            cacheAds(data);
        } else {
            if (!displayed) {
                AdBase first = data.remove(0);
                notifyResult(first);
                //其他的广告放入缓存
                cacheAds(data);
                displayed = true;
            } else {
                cacheAds(data);
            }
        }

    }

    /**
     * 广告缓存
     * @param data 广告集合
     */
    public final void cacheAds(List<AdBase> data) {
        AdCache.getInstance().putAll(positionId, data);
    }

    /**
     * 返回广告
     * @param adBase 广告
     */
    public final void notifyResult(AdBase adBase) {
        if (listener != null) {
            listener.onResult(adBase);
        }
    }

    /**
     * 请求广告
     * @param adParams 广告参数
     * @param listener 监听
     */
    public void loadAd(AdParams adParams, BannerAdListener listener) {
        this.listener = listener;
        this.adParams = adParams;
        AdLog.logInfo("Banner start Request ad position  = " +positionId);
        // A true result means the cache held at least one ad, even if none was shown; in that case
        // no network request starts.
        boolean canShowCachedAd = showCachedAd();

        if (!canShowCachedAd) {
            requestAd();
            //统计-开始请求
            AdEventReporter.reportAdLoadTime(positionId, adParams, "",
                    "", 4, 1, 0L);
        }

    }

    /**
     * 展示缓存广告
     * @return true-缓存中有广告 false-缓存为空
     */
    public final boolean showCachedAd() {
        int size = AdCache.getInstance().size(positionId);
        if (size > 0) {
            if (!cacheOnly && !displayed) {
                AdBase adBase = AdCache.getInstance().take(positionId);
                if (adBase != null) {
                    AdLog.logInfo("Banner display cache ad adChannel = " + adBase.getType());
                    notifyResult(adBase);
                    // Integer division truncates the age to whole seconds: an ad created 12,500 ms
                    // ago reports 12.
                    long durationSecond = (System.currentTimeMillis() - adBase.getCreateTime()) / 1000;
                    //统计-结束请求
                    AdEventReporter.reportAdLoadTime(positionId, adParams,
                            adBase.getUnitId(), adBase.getType(), 4, 2, durationSecond);
                    displayed = true;
                }

            }
            // This returns true whenever the cache is non-empty, including when the ad was
            // withheld because cacheOnly or displayed was set or take returned null.
            return true;
        } else {
            return false;
        }
    }
}
