/*
 * Static facade over the ad SDK and the ad strategy helper: it wires up SDK initialization,
 * platform registration, event forwarding and global display parameters, then gates each ad
 * request. A show request first bumps the scene's trigger count, passes the strategy checks in
 * canShowAd and logs tracking events. Only after a dismiss with status 3 does it record display
 * counts and start scene and type cooldowns. Banners go through the same gate with adType 4 and
 * are shown by adding a new banner view to a caller's container. The static interstitialShown flag
 * is shared with AdPreloadManager, which reads it to decide when to fetch an interstitial in the
 * background.
 */
package com.bb.aa.ads;

import com.bb.aa.adutil.AppContextHolder;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import com.bb.aa.admob.AdmobAdapter;
import com.bb.aa.adsdk.AdDismissCallback;
import com.bb.aa.adsdk.AdSdk;
import com.bb.aa.adsdk.AdShowCallback;
import com.bb.aa.callbacks.PositionListener;
import com.ads.events.ClassRegistry;
import com.ads.events.OnEventListener;
import com.bb.aa.adutil.AdLog;
import com.bb.aa.ads2.AdStrategyHelper;
import com.bb.aa.util.ConfigCache;
import com.bb.aa.util.DeviceInfo;
import com.bb.aa.util.DeviceUtils;
import com.bb.aa.util.EventLogKt;
import com.bb.aa.util.EventTracker;
import com.bb.aa.util.LogUtils;
import com.evtator.adcommon.config.AdConfig;
import com.evtator.adcommon.config.AdGlobalParams;
import com.evtator.adcontent.banner.BannerAdView;

import java.util.List;

public class AdManager {

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Set true when an adType 3 request found no cached ad but the strategy would have allowed it;
     * AdPreloadManager.preloadAd reads it before preloading. The shown code only ever sets it to
     * true.
     */
    public static boolean interstitialShown = false;

    /**
     * 初始化广告模块
     * 
     * @param context 应用上下文
     */
    public static void initAds(Context context) {
        // The ad strategy's stores (counts, limits, configs) keep their values through this context.
        AppContextHolder.setContext(context.getApplicationContext());
        // The initialization result callback is empty, so per-platform success or failure is not
        // acted on here.
        AdSdk.getInstance().init(context, (adPlatform, success) -> {
            // 广告平台初始化结果回调
        });
    }
    
    /**
     * 注册 Admob 广告平台
     */
    public static void initAdmob() {
        AdSdk.getInstance().registerPlatform("Admob", new AdmobAdapter());
    }
    
    /**
     * 注册事件监听器
     */
    public static void registerEventLogger() {
        // Once registered, every SDK event reaches EventTracker through AdEventLogger.
        ClassRegistry.register(OnEventListener.class, new AdEventLogger());
    }
    
    /**
     * 设置广告位配置
     * 
     * @param adConfigs 广告位配置列表
     */
    public static void setAdConfigs(List<AdConfig> adConfigs) {
        AdSdk.getInstance().setAdConfigs(adConfigs);
    }
    
    /**
     * 加载广告全局配置
     */
    public static void loadAdGlobalConfig() {
        // Any exception while reading or building aborts the whole update, so no global params are
        // applied; the message is logged only when LogUtils.enabled is set.
        try {
            // 插屏广告有效时间
            int validTime = DeviceUtils.parseIntSafe(ConfigCache.getConfigValue("DICT_INTERSTITIAL_AD_VALID_TIME", "value"));
            
            // 读取广告误触控制配置
            String delayMs = ConfigCache.getConfigValue("DICT_AD_DISPLAY_MISCLICK_LIMIT", "delay");
            String clickThreshold = ConfigCache.getConfigValue("DICT_AD_DISPLAY_MISCLICK_LIMIT", "click");
            String pauseTime = ConfigCache.getConfigValue("DICT_AD_DISPLAY_MISCLICK_LIMIT", "time");
            String loadingText = ConfigCache.getConfigValue("DICT_AD_DISPLAY_MISCLICK_LIMIT", "text1_en");
            String countdownText = ConfigCache.getConfigValue("DICT_AD_DISPLAY_MISCLICK_LIMIT", "text2_en");
            String clickTip1 = ConfigCache.getConfigValue("DICT_AD_DISPLAY_MISCLICK_LIMIT", "toast1_en");
            String clickTip2 = ConfigCache.getConfigValue("DICT_AD_DISPLAY_MISCLICK_LIMIT", "toast2_en");
            String cancelTime = ConfigCache.getConfigValue("DICT_AD_DISPLAY_MISCLICK_LIMIT", "timeout");
            String bannerLoadingTime = ConfigCache.getConfigValue("DICT_AD_DISPLAY_MISCLICK_LIMIT", "bannerLoading");
            String loadingTextCn = ConfigCache.getConfigValue("DICT_AD_DISPLAY_MISCLICK_LIMIT", "text1_id");
            String countdownTextCn = ConfigCache.getConfigValue("DICT_AD_DISPLAY_MISCLICK_LIMIT", "text2_id");
            String clickTip1Cn = ConfigCache.getConfigValue("DICT_AD_DISPLAY_MISCLICK_LIMIT", "toast1_id");
            String clickTip2Cn = ConfigCache.getConfigValue("DICT_AD_DISPLAY_MISCLICK_LIMIT", "toast2_id");
            
            // Picks between the "_en" and "_id" variant of each text; the numeric settings are the
            // same for both groups of users.
            boolean isEnglishUser = DeviceInfo.isEnglishUser();
            
            AdGlobalParams.Builder builder = new AdGlobalParams.Builder();
            builder.setInterstitialValidPlayTime(validTime);
            builder.setLoadingCountDownTime(DeviceUtils.parseIntSafe(delayMs));
            builder.setCountDownPauseTime(DeviceUtils.parseIntSafe(pauseTime));
            builder.setTriggerPauseCount(DeviceUtils.parseIntSafe(clickThreshold));
            builder.setLoadingText(isEnglishUser ? loadingText : loadingTextCn);
            builder.setCountDownLoadingText(isEnglishUser ? countdownText : countdownTextCn);
            builder.setLoadingClickTips(isEnglishUser ? clickTip1 : clickTip1Cn);
            builder.setCountDownClickTips(isEnglishUser ? clickTip2 : clickTip2Cn);
            builder.setBannerLoadingTime2(DeviceUtils.parseIntSafe(bannerLoadingTime));
            builder.setLoadingCancelTime2(DeviceUtils.parseIntSafe(cancelTime));
            
            AdSdk.getInstance().setGlobalParams(builder.build());
            AdSdk.getInstance().setGlobalParams(builder.build());
        } catch (Exception e) {
            if (LogUtils.enabled) {
                LogUtils.logDebug("Exception:" + e.getMessage());
            }
        }
    }
    
    /**
     * 加载广告
     * 
     * @param activity 应用当前页面
     * @param adId 广告id
     */
    public static void loadAd(AppCompatActivity activity, String adId) {
        AdSdk.getInstance().loadAd(activity, adId);
    }
    
    /**
     * 检查指定广告位是否有缓存
     * 
     * @param adId 广告位id
     * @return 缓存状态
     */
    public static boolean hasCachedAd(String adId) {
        return AdSdk.hasCache(adId);
    }
    
    /**
     * 展示广告
     * 
     * @param adType 广告类型
     * @param adId 广告位id
     * @param adShowCallback 展示结果回调
     */
    public static void showAd(int adType, String adId, AdShowCallback adShowCallback) {
        // The SDK result is forwarded only when a callback was given, so adShowCallback may be
        // null.
        AdSdk.getInstance().requestAd(adType, adId, errorCode -> {
            if (adShowCallback != null) {
                adShowCallback.onShowResult(errorCode);
            }
        });
    }
    

    /**
     * 判断广告位当前广告是否被允许展示
     * 
     * @return 当前广告是否被允许展示
     */
    public static boolean isInterstitialAllowed(String adScene) {
        // Delegates with adType 1, so the answer follows the same two checks as isAdAllowed.
        return isAdAllowed(adScene, 1);
    }
    
    /**
     * 判断广告位当前广告是否被允许展示
     * 
     * @param adScene 广告场景
     * @param adType 广告类型
     * @return 当前广告是否被允许展示
     */
    public static boolean isAdAllowed(String adScene, int adType) {
        // A scene with no strategy config is never allowed; otherwise the result is whatever
        // isDailyLimitReached returns for the type, true meaning allowed.
        if (!AdStrategyHelper.hasStrategyConfig(adScene)) {
            return false;
        }
        return AdStrategyHelper.isDailyLimitReached(adType);
    }
    
    /**
     * 判断广告是否能够展示 前置条件检查
     * 
     * @param adScene 广告场景
     * @param adType 广告类型
     * @return 是否可以展示广告
     */
    public static boolean canShowAd(String adScene, int adType) {
        // Three gates in fixed order: the type's start threshold, the type lock, then the scene
        // lock. The first gate that fails logs its reason and returns false, and the later gates
        // are not evaluated.
        if (!AdStrategyHelper.isDailyLimitReached(adType)) {
            AdLog.logDebug("该类型广告未到配置的开始展示天数 adType = " + adType);
            return false;
        }
        
        if (!AdStrategyHelper.canShowAdType(adType)) {
            AdLog.logDebug("该类型锁定adType = " + adType);
            return false;
        }
        
        if (!AdStrategyHelper.canShowScene(adScene)) {
            AdLog.logDebug("该广告场景锁定 adScene = " + adScene);
            return false;
        }
        
        return true;
    }
    
    /**
     * 展示广告
     * 
     * @param adScene 广告场景
     * @param adType 广告类型
     * @param adId 广告位id
     * @param resultListener 展示结果监听器
     */
    public static void showAdForScene(String adScene, final int adType, String adId, final PositionListener resultListener) {
        AdLog.logInfo("触发 " + (adType == 3 ? "插屏" : "激励") + " 广告 adScene = " + adScene + "  =========================");
        // Counted before any check, so blocked or uncached triggers still raise the scene's
        // trigger count.
        AdStrategyHelper.incrementSceneCount(adScene);
        
        // For adType 3 with no cached ad the request ends with result 0. Example: adType 3, no
        // cache, canShowAd true: interstitialShown is set so the preload timer fetches one, the
        // listener gets 0, and no tracking event is logged.
        if (adType == 3 && !hasCachedAd(adId)) {
            if (canShowAd(adScene, adType)) {
                interstitialShown = true;
            }
            AdLog.logDebug("adtype 欲展示插屏 无缓存，不展示");
            if (resultListener != null) {
                resultListener.onAdShowResult(0);
            }
            return;
        }
        
        // Logged for every request that reaches the strategy gate, whether or not it then passes.
        Bundle bundle = new Bundle();
        bundle.putString("code", adScene);
        bundle.putString("status", String.valueOf(adType));
        EventTracker.logEventWithParams(105005, bundle);
        
        // A blocked request reports 0 to the listener; the events below are logged only for
        // requests that pass.
        if (!canShowAd(adScene, adType)) {
            if (resultListener != null) {
                resultListener.onAdShowResult(0);
            }
            return;
        }
        
        // The "type" value is "3" for adType 3 and "4" for every other type; showBannerAd logs "1"
        // instead.
        if (adType == 3) {
            EventLogKt.logWithBlock(105008, bundle2 -> bundle2.putString("type", "3"));
        } else {
            EventLogKt.logWithBlock(105008, bundle2 -> bundle2.putString("type", "4"));
        }
        
        Bundle bundle1 = new Bundle();
        bundle1.putString("code", adScene);
        bundle1.putString("status", String.valueOf(adType));
        EventTracker.logEventWithParams(105004, bundle1);
        
        // The listener can be called twice: once with the SDK's show result and again with 3 after
        // a dismiss with status 3.
        AdSdk.getInstance().showAd(adType, adId, new AdShowCallback() {
            @Override
            public void onShowResult(int errorCode) {
                if (resultListener != null) {
                    resultListener.onAdShowResult(errorCode);
                    AdLog.logDebug("adtype 展示结果：" + errorCode);
                }
            }
        }, new AdDismissCallback() {
            @Override
            public void onDismiss(int status) {
                // Only a dismiss with status 3 counts as a completed display; it bumps the scene
                // and type display counts and starts the scene and type cooldowns.
                if (status == 3) {
                    if (resultListener != null) {
                        resultListener.onAdShowResult(3);
                    }
                    
                    AdStrategyHelper.incrementDisplayCount(adScene);
                    AdStrategyHelper.incrementAdTypeDisplayCount(adType);
                    AdStrategyHelper.applySceneCooldown(adScene);
                    AdStrategyHelper.startAdTypeCooldown(adType);
                }
            }
        });
    }
    
    /**
     * 加载并展示横幅广告
     * 
     * @param activity 应用当前页面
     * @param lifecycle 应用生命周期
     * @param parent 父容器
     * @param adId 广告位id
     */
    public static void loadBannerAd(Activity activity, Lifecycle lifecycle, ViewGroup parent, String adId) {
        // A new banner view is created and appended on each call; banners added earlier stay in
        // the parent until something removes them, such as destroyBannerViews.
        BannerAdView bannerAdView = new BannerAdView(activity);
        bannerAdView.setNeedShowLoading(false);
        
        // Full parent width, with the height wrapping the banner's content.
        parent.addView(bannerAdView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        bannerAdView.requestAd(adId);
    }
    
    /**
     * 销毁横幅广告视图
     * 
     * @param adContainer 广告容器
     */
    public static void destroyBannerViews(FrameLayout adContainer) {
        // A null or childless container returns at once and keeps its visibility.
        if (adContainer == null || adContainer.getChildCount() == 0) {
            return;
        }
        
        try {
            // Each BannerAdView child is destroyed before removal, while other children are only
            // removed. An exception ends the loop and is swallowed, so removeAllViews and the
            // hiding step are then skipped.
            for (int i = 0; i < adContainer.getChildCount(); i++) {
                if (adContainer.getChildAt(i) instanceof BannerAdView) {
                    BannerAdView bannerAdView = (BannerAdView) adContainer.getChildAt(i);
                    if (bannerAdView != null) {
                        bannerAdView.destroy();
                    }
                }
            }
            adContainer.removeAllViews();
            adContainer.setVisibility(View.GONE);
        } catch (Exception e) {
            // 忽略异常
        }
    }
    
    /**
     * 展示横幅广告
     * 
     * @param activity 应用当前页面
     * @param lifecycle 应用生命周期
     * @param parentContainer 父容器
     * @param adScene 广告场景
     * @param adId 广告位id
     */
    public static void showBannerAd(Activity activity, Lifecycle lifecycle, ViewGroup parentContainer, String adScene, String adId) {
        AdLog.logInfo("触发横幅广告 adScene = " + adScene + " ==================================");
        // Counted before the gate, as in showAdForScene.
        AdStrategyHelper.incrementSceneCount(adScene);
        
        Bundle bundle = new Bundle();
        bundle.putString("code", adScene);
        bundle.putString("status", String.valueOf(4));
        EventTracker.logEventWithParams(105005, bundle);
        
        // Banners use adType 4 for every strategy check and, unlike showAdForScene, have no cache
        // pre-check and no result callback, so a blocked banner returns silently.
        if (!canShowAd(adScene, 4)) {
            return;
        }
        
        EventLogKt.logWithBlock(105008, bundle2 -> bundle2.putString("type", "1"));
        
        Bundle bundle1 = new Bundle();
        bundle1.putString("code", adScene);
        bundle1.putString("status", String.valueOf(4));
        EventTracker.logEventWithParams(105004, bundle1);
        
        // Reached only after all three tracking events are logged, so every banner added here has
        // them.
        loadBannerAd(activity, lifecycle, parentContainer, adId);
    }
}
