package com.bb.aa.adsdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.ads.core.strategy.AdChannelSelector;
import com.ads.core.strategy.AdConfigStore;
import com.bb.aa.adbase.AdBase;
import com.bb.aa.admob.AdmobAdapter;
import com.bb.aa.cache2.AdCache;
import com.bb.aa.interstitial.InterstitialAdManager;
import com.evtator.adcommon.config.AdChannelBean;
import com.evtator.adcommon.config.AdConfig;
import com.evtator.adcommon.config.AdGlobalParams;
import com.evtator.adcontent.intetstitial.InterstitialActivity;
import com.evtator.adcontent.offerwall.RewardIntegralWallActivity;
import com.evtator.adcontent.reward.RewardVideoActivity;
import com.sdk.base.config.AdConfigManager;
import com.sdk.core.adrequest.AdProviderRegistry;
import com.sdk.core.adrequest.AdRequestListener;
import com.sdk.core.adrequest.TimeoutAdRequest;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The ad SDK's facade that AdManager calls. Channels are registered in AdProviderRegistry and the
 * positions' configs kept in AdConfigStore; a request picks its channels with AdChannelSelector and
 * runs through TimeoutAdRequest, and what fills goes to AdCache. Full-screen ads are shown by the
 * ad screens (1 RewardVideoActivity, 3 InterstitialActivity, 5 RewardIntegralWallActivity), which
 * take the cached ad or load one; when the screen closes, the state it marked in AdConfigManager
 * is the show result (1 shown/rewarded, 2 not) and its event 3 (displayed) the dismiss status.
 */
public final class AdSdk {
    /** The request classes' "no ad fill" code, also given when no channel is configured. */
    public static final int NO_FILL = 1003;
    private static final AdSdk INSTANCE = new AdSdk();

    private final Map<String, AdmobAdapter> platforms = new LinkedHashMap<>();
    private Context context;
    private Class<?> shownScreen;
    private AdShowCallback showCallback;
    private AdDismissCallback dismissCallback;

    /**
     * Told once per registered platform whether it started.
     */
    public interface InitCallback {
        void onInit(String adPlatform, boolean success);
    }

    public static AdSdk getInstance() {
        return INSTANCE;
    }

    public void init(Context context, InitCallback callback) {
        // Called by App and again by StartActivity: the screens are watched once per application.
        Context app = context.getApplicationContext();
        if (this.context != app) {
            this.context = app;
            ((Application) app).registerActivityLifecycleCallbacks(new ScreenWatcher());
        }
        for (String name : platforms.keySet()) {
            callback.onInit(name, true);
        }
    }

    public void registerPlatform(String name, AdmobAdapter adapter) {
        platforms.put(name, adapter);
        // The channel's requests and showers, found by its dsp code.
        AdProviderRegistry.getInstance().registerProvider(name, adapter);
    }

    public void setAdConfigs(List<AdConfig> adConfigs) {
        // Where AdChannelSelector reads each position's channels.
        AdConfigStore.saveAdConfigs(adConfigs);
    }

    /**
     * Where the ad screens and views read them.
     */
    public void setGlobalParams(AdGlobalParams globalParams) {
        AdConfigManager.getInstance().setGlobalParams(globalParams);
    }

    /**
     * Preloads interstitials of the position into the cache.
     */
    public void loadAd(AppCompatActivity activity, String adId) {
        new InterstitialAdManager(adId, activity).preload();
    }

    public static boolean hasCache(String adId) {
        return AdCache.getInstance().size(adId) > 0;
    }

    /**
     * Asks the position's channels in turn; a filled ad is cached and shown, else the last
     * request's error code is reported.
     */
    public void requestAd(int adType, String adId, AdShowCallback callback) {
        request(new AdChannelSelector(adId), adType, adId, NO_FILL, callback);
    }

    private void request(AdChannelSelector selector, int adType, String adId, int lastError, AdShowCallback callback) {
        AdChannelBean channel = selector.selectChannel();
        if (channel == null) {
            callback.onShowResult(lastError);
            return;
        }
        new TimeoutAdRequest(context, channel, adType, adId, null).setListener(new AdRequestListener<List<AdBase>>() {
            @Override
            public void onError(int errorCode, String message) {
                request(selector, adType, adId, errorCode, callback);
            }

            @Override
            public void onTimeout() {
                request(selector, adType, adId, 1001, callback);
            }

            @Override
            public void onSuccess(List<AdBase> ads) {
                AdCache.getInstance().putAll(adId, ads);
                showAd(adType, adId, callback, null);
            }
        });
    }

    /**
     * Starts the screen of the ad type for the position; a type without a screen reports 2.
     */
    public void showAd(int adType, String adId, AdShowCallback showCallback, AdDismissCallback dismissCallback) {
        Class<?> screen = adType == 1 ? RewardVideoActivity.class : adType == 3 ? InterstitialActivity.class
                : adType == 5 ? RewardIntegralWallActivity.class : null;
        if (screen == null) {
            showCallback.onShowResult(2);
            return;
        }
        this.shownScreen = screen;
        this.showCallback = showCallback;
        this.dismissCallback = dismissCallback;
        AdConfigManager.getInstance().markEvent(0);
        AdConfigManager.getInstance().markState(0);
        context.startActivity(new Intent(context, screen).putExtra("key_ad_position", adId)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * Reports the result of the shown screen once it is destroyed (after its onDestroy, where it
     * marks the state).
     */
    private final class ScreenWatcher implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityPostDestroyed(Activity activity) {
            if (activity.getClass() != shownScreen || showCallback == null) {
                return;
            }
            AdShowCallback shown = showCallback;
            AdDismissCallback dismissed = dismissCallback;
            showCallback = null;
            dismissCallback = null;
            shown.onShowResult(AdConfigManager.getInstance().getMarkedState());
            if (dismissed != null && AdConfigManager.getInstance().getMarkedEvent() == 3) {
                dismissed.onDismiss(3);
            }
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Below Android 10 there is no post-destroyed hook: report once the screen's onDestroy has run.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                new Handler(Looper.getMainLooper()).post(() -> onActivityPostDestroyed(activity));
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }
    }
}
