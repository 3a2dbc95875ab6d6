/*
 * Application class that sets up the app for each process and tracks when it moves between
 * foreground and background. onCreate reads the process name. A named process other than the
 * package's own runs only initProcessWithSuffix. The main process, or any process whose name
 * cannot be read, also runs initSingleProcess, which registers the foreground watcher, the ad
 * setup and the activity callbacks that show an open ad on return to the app. The static
 * instance2, set in onCreate, is what the other methods and FrescoInitTask read. initInBackground
 * runs once however often it is called: it fills event parameters, starts three IO tasks that
 * count down taskLatch, and sets up the music player through onAppReady.
 */
package com.smart.religion.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import com.bb.aa.ads.AdManager;
import com.bb.aa.ads.AdPreloadManager;
import com.bb.aa.ads2.AdStrategyHelper;
import com.bb.aa.ads2.OpenAdController;
import com.bb.aa.urlpicker.ApiHostConfig;
import com.bb.aa.callbacks.PageEventListener;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.AppUtils;
import com.bb.aa.util.DeviceUtils;
import com.app.core.prefs.PreferenceStore;
import com.base.core.common.ProcessNameHelper;
import com.blankj.utilcode.util.ServiceUtils;
import com.bb.aa.qh.PlayerLifecycle;
import com.bb.aa.tip.KeepAliveHelper;
import com.bb.aa.adutil.AdLog;
import com.bb.aa.music.MusicManager;
import com.bb.aa.client.HttpClient;
import com.bb.aa.prayer.PrayerNotificationHelper;
import com.ads.core.service.ConfigProvider;
import com.ads.events.ClassRegistry;
import androidx.appcompat.app.AppCompatDelegate;
import com.bb.aa.database.BoxStoreHolder;
import com.app.util.RefreshTimer;
import com.bb.aa.util.ActivityStack;
import com.bb.aa.util.AppForegroundWatcher;
import com.bb.aa.util.BrandUtils;
import com.bb.aa.util.ConfigCache;
import com.bb.aa.util.DateUtils;
import com.bb.aa.util.DeviceInfo;
import com.bb.aa.util.EventLogKt;
import com.bb.aa.util.EventTracker;
import com.bb.aa.util.LogUtils;
import com.bb.aa.util.PageTimer;
import com.bb.aa.util.StorageUtil;
import com.bb.aa.qg.VoiceControlAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import com.blankj.utilcode.util.ThreadUtils;
import com.google.firebase.FirebaseApp;
import com.evtator.common.api.model.CountPageItem;
import com.evtator.common.base.BaseApp;
import com.garvalix.labs.androidquran.QuranApplicationHelper;
import com.garvalix.labs.androidquran.voice.VoiceManager;
import com.smart.religion.tools.starryskyhelper.StarrySkyNotificationConfigHelper;
import com.smart.religion.ui.activity.pray.PrayTipNotificationService;
import com.smart.religion.ui.activity.start.StartActivity;
import com.smart.religion.ui.data.MainRepository;

import io.branch.referral.Branch;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;

public class App extends BaseApp implements ViewModelStoreOwner {
    /**
     * Set true in onForeground and false in onBackground; it starts true, so it reads as
     * foreground before the watcher's first callback.
     */
    public boolean foreground = true;
    /**
     * Wall-clock milliseconds when the app last went to the background; the next later foreground
     * adds the gap to totalUsageTime and resets this to 0.
     */
    public long backgroundTime;
    /**
     * Assigned in onCreate before any init step runs, so both static getters return null only
     * before onCreate.
     */
    public static App instance2;
    /**
     * Static and public; its value at that moment is sent as the position parameter of each
     * background event.
     */
    public static int currentPosition = 1;

    public static App getInstance2() {
        return instance2;
    }

    public static App getApplication() {
        return instance2;
    }

    /**
     * Running sum, in milliseconds, of the gaps between each onBackground and the next
     * onForeground after the first.
     */
    public long totalUsageTime = 0;
    public long createTime;
    public long lastStartTime = 0;
    /**
     * Read as a start timestamp, not a length: when positive, onBackground logs the seconds since
     * it and then resets it to 0.
     */
    public long pendingDuration = 0;
    /**
     * Set on each foreground; the background event reports whole seconds elapsed since this time.
     */
    public long lastActiveTime = 0;
    /**
     * Assigned only in initSingleProcess, so getViewModelStore returns null in processes that skip
     * that method.
     */
    public ViewModelStore viewModelStore;
    public ViewModelProvider.Factory graphComponent;

    /**
     * Counted down once by FrescoInitTask after its Fresco setup step.
     */
    public final CountDownLatch initLatch = new CountDownLatch(1);
    /**
     * Each of the three IO tasks started by initInBackground counts this down once, so it reaches
     * zero only after all three have run.
     */
    public final CountDownLatch taskLatch = new CountDownLatch(3);
    /**
     * 0 until initInBackground first runs, then 1, which makes later calls return at once.
     */
    public int initState;
    /**
     * Set true by the open-ad listener's onAdShown and cleared by onAdClosed. While it is
     * true, showOpenAd returns without starting a second ad.
     */
    public boolean splashShowing;

    @Override
    public void onCreate() {
        LogUtils.logWithTag("APP_start", "onCreate");
        super.onCreate();
        instance2 = this;
        this.createTime = System.currentTimeMillis();
        // Written only while the stored value is still 0, so it keeps the time of the very first
        // launch; the daily event counts days from it.
        if (PreferenceStore.getInstance().get("TIME_FIRST_START_APP", 0L) == 0L) {
            PreferenceStore.getInstance().put("TIME_FIRST_START_APP", System.currentTimeMillis());
        }
        Utils.init(this);
        // Each named process gets its own WebView suffix, but only the process named after the
        // package continues into the full single-process setup.
        try {
            String pn = ProcessNameHelper.getProcessName();
            if (!TextUtils.isEmpty(pn)) {
                initProcessWithSuffix(pn);
                if (this.getPackageName().equals(pn)) {
                    initSingleProcess(pn);
                    return;
                }
                return;
            }
            // An empty process name falls through to the default path, which runs both init steps.
            initDefault();
        } catch (Exception ignore) {
            // Any exception from the lookup or the init calls ends in the default path as well.
            initDefault();
        }
    }

    /**
     * Runs both steps with an empty name, which skips the WebView data-directory suffix.
     */
    public final void initDefault() {
        initProcessWithSuffix("");
        initSingleProcess("");
    }

    public final void trackForegroundBackground() {
        // A one-element array, because the anonymous listener cannot reassign a captured local; it
        // tells the first foreground apart from later returns.
        final boolean[] isFirstLaunch = {true};
        AppForegroundWatcher watcher = new AppForegroundWatcher();
        watcher.register(this, new AppForegroundWatcher.ForegroundListener() {
            @Override
            public void onForeground() {
                App.this.foreground = true;
                Long lastTime = PreferenceStore.getInstance().get("TIME_LAST_COUNT_71001", 0L);
                // Runs at most once per calendar day: the stored time marks the last day the event
                // was sent, and it is refreshed before logging the days since the first start,
                // skipped if negative.
                if (!DateUtils.isSameMonthAndDay(lastTime)) {
                    long currentTime = System.currentTimeMillis();
                    PreferenceStore.getInstance().put("TIME_LAST_COUNT_71001", currentTime);
                    lastTime = PreferenceStore.getInstance().get("TIME_FIRST_START_APP", 0L);
                    int day = DateUtils.daysBetween(lastTime, currentTime);
                    if (day > -1) {
                        EventLogKt.logWithBlock(71001, bundle -> bundle.putString("day", day + ""));
                    }
                }

                // The prayer tip service is stopped whenever the app comes to the foreground.
                if (ServiceUtils.isServiceRunning(PrayTipNotificationService.class)) {
                    Intent intent = new Intent(App.getInstance2(), PrayTipNotificationService.class);
                    App.this.stopService(intent);
                }
                App.this.lastActiveTime = System.currentTimeMillis();
                PageTimer.getInstance().startModule("all");
                // While in the foreground, each timer tick uploads the page items PageTimer has
                // collected; a null or empty list sends nothing.
                RefreshTimer.getInstance().start(new RefreshTimer.TickListener() {
                    @Override
                    public void onTick() {
                        ArrayList<CountPageItem> pageList = PageTimer.getInstance().collectItems();
                        if (pageList != null && pageList.size() > 0) {
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("data", pageList);
                            MainRepository.INSTANCE.commitPageData(map);
                        }

                    }
                });

                // The first foreground logs type "1" and records the start time; every later one
                // logs type "2", adds the time spent in the background and restarts ad preloading.
                if (isFirstLaunch[0]) {
                    isFirstLaunch[0] = false;
                    EventLogKt.logWithBlock((100000) + 1, bundle -> bundle.putString("type", "1"));

                    App.this.lastStartTime = System.currentTimeMillis();
                } else {
                    LogUtils.logDebug("app 应用切到前台");
                    EventLogKt.logWithBlock((100000) + 1, bundle -> bundle.putString("type", "2"));

                    // Example: backgroundTime 10,000 and now 25,000 add 15,000 ms to
                    // totalUsageTime.
                    long duration = System.currentTimeMillis() - App.this.backgroundTime;
                    App.this.totalUsageTime += duration;
                    App.this.backgroundTime = 0;
                    LogUtils.logDebug("app 统计使用时长 backTimeAll：" + App.this.totalUsageTime);
                    AdPreloadManager.getInstance().startScheduledPreload();

                    String activityName = ActivityStack.getInstance().getTopActivityName();
                    LogUtils.logDebug("app currentActivityName:" + activityName);
                    // The prayer tip is offered only when the top activity name is known and is
                    // neither the start screen nor the lock screen.
                    if (!DeviceUtils.isEmptyOrNull(activityName) && !activityName.contains("StartActivity") && !activityName.contains("LockScreenActivity")) {
                        PrayerNotificationHelper.showPrayTipIfNeeded(App.getInstance2(), true);
                    }
                }
                // Called on every foreground; onAppReady returns early once a player exists, so
                // the player is set up only once.
                App.this.onAppReady();
            }

            @Override
            public void onBackground() {
                LogUtils.logDebug("app 应用切到后台");
                App.this.foreground = false;
                App.this.backgroundTime = System.currentTimeMillis();
                PageTimer.getInstance().endModule("all");
                RefreshTimer.getInstance().stop();
                AdPreloadManager.getInstance().stopPreloadTask();
                // Pausing page timing, the refresh timer and ad preloading here balances the
                // starts made in onForeground.
                EventLogKt.logWithBlock((100000) + 2, bundle -> putBackgroundParams(bundle));

                if (App.this.pendingDuration > 0) {
                    EventLogKt.logWithBlock(101013, bundle -> putPendingDurationParams(bundle));
                    App.this.pendingDuration = 0;
                }
            }

            private void putBackgroundParams(Bundle bundle) {
                // Integer division truncates to whole seconds, e.g. 90,500 ms since lastActiveTime
                // is sent as "90".
                long duration = (System.currentTimeMillis() - App.this.lastActiveTime) / 1000;
                bundle.putString("duration", duration + "");
                bundle.putString("position", currentPosition + "");
            }

            private void putPendingDurationParams(Bundle bundle) {
                bundle.putString("duration", ((System.currentTimeMillis() - App.this.pendingDuration) / 1000) + "");
            }
        });
    }

    public boolean isForeground() {
        return this.foreground;
    }

    public final void initBranch() {
        Branch.getAutoInstance(this);
    }

    public final void initCoreModules() {

        AdManager.initAdmob();
        AdManager.registerEventLogger();
        AdManager.initAds(this);
        registerActivityCallbacks();
    }

    public final void registerActivityCallbacks() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            // Number of activities started but not yet stopped; the move from 0 to 1 is the return
            // to the foreground.
            private int startedCount = 0;

            @Override
            public void onActivityStarted(Activity activity) {
                startedCount++;
                // the first started activity means the app came back to the foreground
                if (startedCount == 1) {
                    showOpenAd(activity);
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedCount--;
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }


    public void setLastStartTime(long time) {
        this.lastStartTime = time;
    }

    public boolean isSplashShowing() {
        return splashShowing;
    }

    public final void showOpenAd(Activity activity) {
        // The start screen is skipped, so no open ad is shown over it.
        if (activity.getClass() == StartActivity.class) {
            return;
        }
        AdLog.logInfo("热启动触发开屏广告");
        if (splashShowing) {
            AdLog.logInfo("开屏广告正在展示中");
            return;
        }

        // A prayer-cooldown variant of the scene code is used while PrayerNotificationHelper
        // reports a cooldown; the chosen code drives the counters, the events and the scene check.
        String code = PrayerNotificationHelper.isWithinCooldown()
                ? "open_bootstrap_pray"
                : "open_bootstrap";
        // The scene count and event 105005 are recorded before any gate, so every return attempt
        // is counted even when no ad follows.
        AdStrategyHelper.incrementSceneCount(code);
        Bundle logBundle = new Bundle();
        logBundle.putString("code", code);
        logBundle.putString("status", String.valueOf(6));
        EventTracker.logEventWithParams(105005, logBundle);

        // Three gates in order, each of which must return true for type 6: isDailyLimitReached,
        // canShowAdType, then canShowScene for this code.
        if (!AdStrategyHelper.isDailyLimitReached(6)) {
            AdLog.logDebug("该类型广告未到配置的开始展示天数 adType = 6");
            return;
        }
        if (!AdStrategyHelper.canShowAdType(6)) {
            AdLog.logDebug("该类型锁定adType = 6");
            return;
        }

        if (!AdStrategyHelper.canShowScene(code)) {
            AdLog.logInfo("本次热启动不需要展示开屏广告");
            return;
        }

        // Event 105004 is logged only after all three gates pass.
        Bundle shownBundle = new Bundle();
        shownBundle.putString("code", code);
        shownBundle.putString("status", String.valueOf(6));
        EventTracker.logEventWithParams(105004, shownBundle);

        OpenAdController openAd = new OpenAdController(this);
        // reason is logged only as a result code. Showing state follows onAdShown (true)
        // and onAdClosed (false).
        PageEventListener listener = new PageEventListener() {
            @Override
            public void onAdFailed(int reason) {
                AdLog.logInfo("App 热启动下开屏广告展示失败 resultCode = " + reason);
            }

            @Override
            public void onAdShown() {
                splashShowing = true;
            }

            @Override
            public void onAdClosed() {
                AdLog.logInfo("App 热启动下开屏广告关闭");
                splashShowing = false;
            }

        };
        openAd.show(activity, listener);
    }

    public static int getMemoryCacheBytes() {
        return memoryCacheBytes;
    }

    public final void initLibraries() {
        BoxStoreHolder.instance.init(this);
    }

    public long getLastStartTime() {
        return lastStartTime;
    }


    /**
     * 3 * 1024 * 1024 * 10 = 31,457,280 bytes (30 MiB); FrescoInitTask uses it as both the memory
     * cache size and the eviction queue size.
     */
    public static int memoryCacheBytes = 3 * 1024 * 1024 * 10;

    public final void initFirebase() {
        FirebaseApp.initializeApp(instance2);
    }

    public final void initAsync() {
        // A one-shot gate: the first task counts it down once the shared HTTP client exists, and
        // FrescoInitTask waits on it before using that client.
        final CountDownLatch latch = new CountDownLatch(1);
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Boolean>() {
            @Override
            public Boolean doInBackground() throws Throwable {
                HttpClient.getInstance();
                latch.countDown();
                return true;
            }

            @Override
            public void onSuccess(Boolean unused) {

            }
        });
        // Both tasks go to the IO pool with no ordering between them; the latch alone keeps Fresco
        // from building its OkHttp config before the client exists.
        ThreadUtils.executeByIo(new FrescoInitTask(this, latch));
    }

    public final void initProcessWithSuffix(String processName) {
        LogUtils.logWithTag("APP_start", "itFull");
        initAsync();
        initFirebase();

        if (!TextUtils.isEmpty(processName)) {

            // On API 28 and later, each process that uses WebView needs its own data directory;
            // setDataDirectorySuffix throws IllegalStateException if WebView is already in use in
            // the process, which is caught here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                try {
                    WebView.setDataDirectorySuffix(processName);
                } catch (Exception ignored) {
                }
            }
        }
    }

    public final void initSingleProcess(String processName) {
        LogUtils.logWithTag("APP_start", "singleIt");
        QuranApplicationHelper.Companion.get().doOncreate(this);
        setLanguage(this, false);
        ApiHostConfig.initHost(this);
        ActivityStack.application = instance2;
        // Created here so getViewModelStore and createComponent have a store.
        viewModelStore = new ViewModelStore();
        trackForegroundBackground();
        AppCompatDelegate.setDefaultNightMode(1);
        initBranch();
        initCoreModules();
        LogUtils.logWithTag("APP_start", "singleIt end");
        ClassRegistry.register(ConfigProvider.class, new PlayerLifecycle());
    }

    /**
     * Writes into the shared map that EventTracker returns; calling again overwrites the same six
     * keys with current values.
     */
    public final void putCommonParams() {
        EventTracker.getCommonParams().put("OS", "android");
        EventTracker.getCommonParams().put("appVersion", AppUtils.getAppVersionName());
        EventTracker.getCommonParams().put("brand", BrandUtils.getBrand());
        EventTracker.getCommonParams().put("channel", DeviceInfo.getChannel());
        EventTracker.getCommonParams().put("deviceToken", DeviceUtils.getDeviceToken());
        EventTracker.getCommonParams().put("language", DeviceInfo.getLanguage());
    }

    public void startAliveService() {
        KeepAliveHelper.startQAlarmService(this);
        KeepAliveHelper.startJobScheduleService(this);
        LogUtils.logWithTag("APP_start", "startAliveService");
    }

    @Override
    public ViewModelStore getViewModelStore() {
        return viewModelStore;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getBackgroundTime() {
        return backgroundTime;
    }

    public void initInBackground() {
        // Not synchronized: the check and set guard against repeated calls, not concurrent ones.
        if (initState > 0) return;
        initState = 1;
        initRefreshLayout();
        StorageUtil.initInternalRoot(instance2);
        putCommonParams();
        LogUtils.logWithTag("APP_start", "backgroundInit");

        // Only this task does real work (initLibraries, which initialises the box store) before
        // counting down; the other two only count down.
        ThreadUtils.executeByIo(new Utils.Task<Integer>(null) {
            @Override
            public Integer doInBackground() {
                App.runInitServices(App.this);
                taskLatch.countDown();
                return 1;
            }
        });

        // Runs on the calling thread while the IO tasks may still be running.
        onAppReady();
        ThreadUtils.executeByIo(new Utils.Task<Integer>(null) {
            @Override
            public Integer doInBackground() {
                taskLatch.countDown();
                return 2;
            }
        });

        ThreadUtils.executeByIo(new Utils.Task<Integer>(null) {
            @Override
            public Integer doInBackground() {
                taskLatch.countDown();
                return 3;
            }
        });
    }

    static void runInitServices(App app) {
        app.initLibraries();

    }

    @Override
    public void onAppReady() {
        // An existing player means setup already ran, so repeated calls do nothing.
        if (MusicManager.getPlayer() != null) return;
        boolean enable;
        String isEnable = ConfigCache.getConfigValue("DICT_MUSIC_PLAYER_CONFIG", "enable");
        // Enabled only when the cached config value is exactly "1"; null, empty or any other value
        // disables it, and the same flag sets auto-play.
        if (DeviceUtils.isEmptyOrNull(isEnable) || !TextUtils.equals(isEnable, "1")) {
            enable = false;
        } else {
            enable = true;
        }
        MusicManager configBuilder = MusicManager.create(this);
        configBuilder.setEnabled(enable);
        configBuilder.setControlAdapter(new VoiceControlAdapter());
        configBuilder.setAutoPlay(enable);
        VoiceManager voiceManager = VoiceManager.INSTANCE;
        configBuilder.setStageListener(voiceManager::onStageChanged);
        configBuilder.setMode(2);
        configBuilder.setNotificationConfig(StarrySkyNotificationConfigHelper.INSTANCE.getNotificationConfig());
        configBuilder.init();
        voiceManager.loadDownloadPlayMode();
    }

    /**
     * App is the ViewModelStoreOwner, so ViewModels from this provider live in viewModelStore for
     * the life of the process and need initSingleProcess to have run.
     */
    public ViewModelProvider createComponent() {
        return new ViewModelProvider(App.getInstance2(), getGraphComponent());
    }

    public final ViewModelProvider.Factory getGraphComponent() {
        // Created lazily on first use and reused afterwards.
        if (graphComponent == null) {
            graphComponent = ViewModelProvider.AndroidViewModelFactory.getInstance(App.getInstance2());
        }
        return graphComponent;
    }
}
