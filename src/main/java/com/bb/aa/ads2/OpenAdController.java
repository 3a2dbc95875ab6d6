/*
 * Shows the opening ad for one fixed position. show stores the page listener and then either
 * displays a fresh cached ad at once or asks the loader to load first. A load result reaches
 * showAdOnce, which acts only on the first result of each request and reports error 1 when nothing
 * was cached. Show outcomes from the loader are forwarded to the listener, and a successful show
 * also records counts and cooldowns in AdStrategyHelper.
 */
package com.bb.aa.ads2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bb.aa.adbase.AdBase;
import com.bb.aa.adloader.AdListener2;
import com.bb.aa.cache2.AdCache;
import com.bb.aa.callbacks.PageEventListener;
import com.bb.aa.loader.AdLoader2;

import java.util.Iterator;
import java.util.List;

/**
 * 开屏广告控制：有可用缓存时直接展示，否则先请求广告
 */
public class OpenAdController {
    public final String adPositionKey;
    public final AdLoader2 adLoader;
    public final Handler mainHandler;
    /**
     * Set on each call to show. Every notify method checks it for null, so events that arrive with
     * no listener are dropped.
     */
    public PageEventListener listener;
    public boolean inProgress;

    public OpenAdController(Context context) {
        adPositionKey = "AD_POSITION_COMMON_OPEN";
        adLoader = new AdLoader2("AD_POSITION_COMMON_OPEN", context);
        mainHandler = new Handler(Looper.getMainLooper());
    }

    private void showAdOnce(Activity activity, boolean cacheExist) {
        mainHandler.removeCallbacksAndMessages(null);
        // inProgress is cleared when a new request starts, so only the first load result per
        // request has any effect.
        if (inProgress) return;
        inProgress = true;
        if (cacheExist) {
            // 加载并展示广告
            loadAndShowAd(activity);
        } else {
            // 错误回调
            notifyAdError(1);
        }
    }


    public final void loadAndShowAd(Activity activity) {
        // 展示开屏广告
        adLoader.showAd(activity, new AdListener2() {

            // Listener mapping: onAdDismissed goes to onAdClosed, onAdShown goes to onAdShown, and
            // onAdFailedToShow goes to onAdFailed(3).
            @Override
            public void onAdDismissed() {
                // 关闭广告
                closeAd(OpenAdController.this);
            }

            @Override
            public void onAdShown() {
                // Display counts and cooldowns for the scene and for type 6 are recorded only when
                // the ad is shown. An ad that fails to show leaves them unchanged.
                AdStrategyHelper.incrementDisplayCount("open_bootstrap");
                AdStrategyHelper.incrementAdTypeDisplayCount(6);
                AdStrategyHelper.applySceneCooldown("open_bootstrap");
                AdStrategyHelper.startAdTypeCooldown(6);
                // 完成广告
                finishAd(OpenAdController.this);
            }

            @Override
            public void onAdFailedToShow() {
                // 失败广告
                failAd(OpenAdController.this, 3);
            }
        });
    }

    public final void requestAd(Activity activity) {
        inProgress = false;
        // The loader reports whether an ad ended up cached: true shows it through loadAndShowAd,
        // and false reports error 1 through showAdOnce.
        adLoader.loadAd(null, cacheExist -> showAdOnce(activity, cacheExist));
    }

    public boolean hasCachedAd() {
        // Prunes the position's cached list in place through its iterator, so stale entries are
        // removed from whatever list AdCache returned.
        List<AdBase> ads = AdCache.getInstance().get(adPositionKey);
        if (ads != null && !ads.isEmpty()) {
            Iterator<AdBase> iterator = ads.iterator();
            // The limit 4 * 60 * 60 * 1000 is 14,400,000 ms. An ad created exactly 4 hours ago is
            // kept, while one created a millisecond earlier is removed.
            while (iterator.hasNext()) {
                AdBase ad = iterator.next();
                // 如果广告缓存超过 4 个小时
                if ((System.currentTimeMillis() - ad.getCreateTime()) > (4 * 60 * 60 * 1000)) {
                    // 移除该广告
                    iterator.remove();
                }
            }

            // 如果没有可用广告，则返回 false
            return ads.size() > 0;
        }

        // 如果广告缓存为空，则返回 false
        return false;
    }

    public void show(Activity activity, PageEventListener listener) {
        this.listener = listener;
        // A cached ad skips the load round trip; requestAd also resets inProgress, so the result
        // of the new request is handled.
        if (hasCachedAd()) {
            // 直接显示广告
            loadAndShowAd(activity);
        } else {
            // 请求广告
            requestAd(activity);
        }
    }

    /**
     * Static helpers that let the anonymous listener reach this controller's notify methods.
     */
    public static void finishAd(OpenAdController controller) {
        controller.notifyAdShown();
    }

    public static void closeAd(OpenAdController controller) {
        controller.notifyAdClosed();
    }

    public static void failAd(OpenAdController controller, int reason) {
        // The reason codes passed here are 1 when loading left nothing cached and 3 when the
        // loader failed to show the ad.
        controller.notifyAdError(reason);
    }

    public final void notifyAdShown() {
        if (listener != null) {
            listener.onAdShown();
        }
    }

    public final void notifyAdClosed() {
        if (listener != null) {
            listener.onAdClosed();
        }
    }

    public final void notifyAdError(int reason) {
        if (listener != null) {
            listener.onAdFailed(reason);
        }
    }
}
