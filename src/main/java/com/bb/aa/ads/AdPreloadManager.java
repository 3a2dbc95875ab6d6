/*
 * Keeps an interstitial cached in the background for the common interstitial position. A periodic
 * Timer task runs preloadAd, which asks AdManager to load only when an earlier request found no
 * cache (AdManager.interstitialShown), nothing is cached now, and the activity from
 * ActivityStack.peek() is alive; the load is posted to the main thread. startScheduledPreload does
 * one immediate preload on first use, then schedules repeats at an interval read from config, and
 * stopPreloadTask cancels them. A scene can also be stored in preferences and shown later through
 * showPreparedInterstitial.
 */
package com.bb.aa.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.bb.aa.adutil.AdLog;
import com.app.core.prefs.PreferenceStore;
import com.bb.aa.util.ActivityStack;
import com.bb.aa.util.ConfigCache;
import com.bb.aa.util.DeviceUtils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 广告预加载管理类
 */
public class AdPreloadManager {

    // 定时器任务
    public TimerTask timerTask;
    
    // 预加载时间间隔（毫秒）
    public int intervalMs = 0;
    
    // 定时器
    public Timer timer = new Timer();
    
    // 首次启动时是否立即预加载
    public boolean canPreload = true;
    
    // 主线程Handler
    public static Handler mainHandler = new Handler(Looper.getMainLooper());
    
    // 单例实例
    public static volatile AdPreloadManager instance;
    
    /**
     * 获取单例实例
     * 
     * @return AdPreloadManager实例
     */
    public static AdPreloadManager getInstance() {
        // Double-checked locking; the volatile field makes the fully built instance visible to
        // other threads.
        if (instance == null) {
            synchronized (AdPreloadManager.class) {
                if (instance == null) {
                    instance = new AdPreloadManager();
                }
            }
        }
        return instance;
    }
    
    /**
     * 设置准备展示的插屏广告key
     */
    public static void setPrepareInterstitialKey(String adScene) {
        PreferenceStore.getInstance().putString("PREPARE_TO_SHOW_INTERSTITIAL_AD", adScene);
    }
    
    /**
     * 展示准备好的插屏广告
     */
    public static void showPreparedInterstitial() {
        String adScene = PreferenceStore.getInstance().getString("PREPARE_TO_SHOW_INTERSTITIAL_AD", "");
        if (DeviceUtils.isEmptyOrNull(adScene)) {
            return;
        }
        AdManager.showAdForScene(adScene, 3, "AD_POSITION_COMMON_ISCREEN", position -> {
            // 广告展示回调
        });
        // Cleared after the show call returns, whatever its outcome, so a stored scene is tried at
        // most once.
        setPrepareInterstitialKey("");
    }
    
    /**
     * 创建预加载定时任务
     */
    public final void schedulePreloadTask() {
        // A TimerTask can be scheduled only once, so each start cancels the old task and builds a
        // fresh one for Timer.schedule.
        if (timerTask != null) {
            timerTask.cancel();
        }
        timerTask = new TimerTask() {
            @Override
            public void run() {
                runPreloadTask(AdPreloadManager.this);
            }
        };
    }
    
    /**
     * 执行预加载任务
     * 
     * @param manager AdPreloadManager实例
     */
    public static void runPreloadTask(AdPreloadManager manager) {
        manager.preloadAd();
    }
    
    /**
     * 预加载广告
     */
    public final void preloadAd() {
        if (AdManager.interstitialShown &&
                !AdManager.hasCachedAd("AD_POSITION_COMMON_ISCREEN") &&
                isActivityAvailable()) {
            AdLog.logDebug("adtype 无可用缓存，触发预加载");
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
            // The TimerTask runs on the Timer's own thread, so the load is handed to the main
            // looper.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    AdManager.loadAd(ActivityStack.getInstance().peek(), "AD_POSITION_COMMON_ISCREEN");
                }
            });
        } else {
            AdLog.logDebug("adtype 已有可用缓存 或不可预加载 " + AdManager.interstitialShown);
        }
    }
    
    /**
     * 判断当前Activity是否可用
     * 
     * @return 当前Activity是否可用
     */
    public boolean isActivityAvailable() {
        Activity activity = ActivityStack.getInstance().peek();
        return activity != null &&
                !activity.isDestroyed() &&
                !activity.isFinishing();
    }
    
    /**
     * 开始定时预加载任务
     */
    public void startScheduledPreload() {
        // Runs at most one immediate preload per manager; if no live activity is available,
        // canPreload stays true and the next call tries again.
        if (this.canPreload && isActivityAvailable()) {
            this.canPreload = false;
            preloadAd();
        }
        
        String timeConfig = ConfigCache.getConfigValue("DICT_AD_CACHE_CONFIG", "time");
        if (DeviceUtils.isEmptyOrNull(timeConfig)) {
            AdLog.logDebug("adtype 未配置DICT_AD_CACHE_CONFIG");
            return;
        }
        
        try {
            // Config holds seconds: "30" gives 30000 ms. A non-numeric value ends the method
            // without scheduling, and a value above 2147483 overflows: 3000000 becomes -1294967296
            // and is rejected as <= 0.
            this.intervalMs = Integer.parseInt(timeConfig) * 1000;
        } catch (Exception e) {
            return;
        }
        
        if (this.intervalMs <= 0) {
            AdLog.logDebug("adtype DICT_AD_CACHE_CONFIG time为0");
            return;
        }
        
        schedulePreloadTask();
        this.timer.purge();
        // First run after one interval, then repeats at that interval; purge first drops earlier
        // cancelled tasks from the queue.
        this.timer.schedule(this.timerTask, this.intervalMs, this.intervalMs);
    }
    
    /**
     * 停止预加载任务
     */
    public void stopPreloadTask() {
        if (this.timerTask != null) {
            this.timerTask.cancel();
        }
        
        // The Timer itself keeps running, so a later startScheduledPreload can schedule a new task
        // on it.
        if (this.timer != null) {
            this.timer.purge();
        }
    }
}
