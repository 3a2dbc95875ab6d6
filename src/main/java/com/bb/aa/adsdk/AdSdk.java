package com.bb.aa.adsdk;

import android.app.Activity;
import android.content.Context;

import com.ads.core.strategy.AdConfigStore;
import com.bb.aa.admob.AdmobAdapter;
import com.evtator.adcommon.config.AdConfig;
import com.evtator.adcommon.config.AdGlobalParams;
import com.sdk.core.adrequest.AdProviderRegistry;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the ad SDK: no ad network is reachable in this build, so nothing is ever loaded
 * or cached (no fill). It keeps the registered platforms and the configs it is given; every
 * request and show reports NO_FILL.
 */
public final class AdSdk {
    public static final int NO_FILL = 0;
    private static final AdSdk INSTANCE = new AdSdk();

    private final Map<String, AdmobAdapter> platforms = new LinkedHashMap<>();
    private List<AdConfig> adConfigs = new ArrayList<>();
    private AdGlobalParams globalParams;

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
        this.adConfigs = adConfigs;
        // Where AdChannelSelector reads each position's channels.
        AdConfigStore.saveAdConfigs(adConfigs);
    }

    public void setGlobalParams(AdGlobalParams globalParams) {
        this.globalParams = globalParams;
    }

    /**
     * Preloading finds no fill, so the cache stays empty.
     */
    public void loadAd(Activity activity, String adId) {
    }

    public static boolean hasCache(String adId) {
        return false;
    }

    public void requestAd(int adType, String adId, AdShowCallback callback) {
        callback.onShowResult(NO_FILL);
    }

    /**
     * Nothing is shown, so the dismiss callback is never called.
     */
    public void showAd(int adType, String adId, AdShowCallback showCallback, AdDismissCallback dismissCallback) {
        showCallback.onShowResult(NO_FILL);
    }
}
