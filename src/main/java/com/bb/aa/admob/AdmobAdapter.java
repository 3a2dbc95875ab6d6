/*
 * Plugs AdMob into the ad SDK's AdProvider contract. The SDK asks this adapter for a request
 * object per ad type, passing the context, channel bean, position and params, and asks for the
 * helpers that later show or render the loaded AdCacheEntry objects. The four display helpers are
 * built once with the adapter and returned by their getters on every call. The initializer, store
 * and type 5 request come back as null.
 */
package com.bb.aa.admob;

import android.content.Context;

import com.ads.core.admob.RewardedAdRequest;
import com.ads.core.admob.RewardedAdShower;
import com.bb.aa.adloader.AdLoader2;
import com.bb.aa.banner.AdmobBannerLoader;
import com.bb.aa.banner.BannerViewRenderer;
import com.bb.aa.nativead2.AdmobNativeLoader;
import com.bb.aa.o8.Initializer;
import com.bb.aa.o9.AdmobInterstitialLoader;
import com.bb.aa.o9.InterstitialShower;
import com.bb.aa.openad.AdmobOpenAdLoader;
import com.bb.aa.openad.AdmobOpenAdShower;
import com.evtator.adcommon.config.AdChannelBean;
import com.evtator.adcommon.request.AdParams;
import com.sdk.core.adrequest.AdProvider;
import com.sdk.core.adrequest.BaseAdRequest;
import com.sdk.core.callback.AdCallback2;
import com.sdk.core.shower.AdShower;
import com.sdk.core.stats.AdStatsSource;
import com.sdk.core.store.AdStore;

/**
 * The AdMob channel ("Admob"): its requests per ad type (1 rewarded, 2 native, 3 interstitial,
 * 4 banner, 6 app open) and the classes that show what they loaded. AdMob has no offer wall.
 */
public class AdmobAdapter implements AdProvider<AdChannelBean, AdCacheEntry> {
    /**
     * There is one helper instance per adapter, and each getter returns that same object every
     * time, so any state a helper keeps is shared by all its callers.
     */
    public final AdmobOpenAdShower openAdShower = new AdmobOpenAdShower();
    public final RewardedAdShower rewardedAdShower = new RewardedAdShower();
    public final InterstitialShower interstitialShower = new InterstitialShower();
    public final BannerViewRenderer bannerViewRenderer = new BannerViewRenderer();

    @Override
    public Initializer getInitializer() {
        // No initializer is supplied by this adapter, and null is returned.
        return null;
    }

    @Override
    public AdLoader2<AdCacheEntry> getOpenAdShower() {
        // In this contract the open-ad shower is typed as an AdLoader2, and the field's single
        // instance is returned.
        return openAdShower;
    }

    @Override
    public AdShower<AdCacheEntry> getRewardedAdShower() {
        return rewardedAdShower;
    }

    @Override
    public AdStore<AdCacheEntry> getStore() {
        // No AdCacheEntry store is supplied by this adapter, and null is returned.
        return null;
    }

    @Override
    public AdCallback2<AdCacheEntry> getInterstitialShower() {
        return interstitialShower;
    }

    @Override
    public AdStatsSource<AdCacheEntry> getBannerRenderer() {
        return bannerViewRenderer;
    }

    /**
     * Each createRequestTypeN call builds a new request object. pos is the app's ad position, and
     * bean carries the channel configuration used by the loader.
     */
    @Override
    public BaseAdRequest<AdChannelBean> createRequestType1(Context context, AdChannelBean bean, String pos, AdParams params) {
        return new RewardedAdRequest(context, bean, pos, params);
    }

    @Override
    public BaseAdRequest<AdChannelBean> createRequestType2(Context context, AdChannelBean bean, String pos, AdParams params) {
        return new AdmobNativeLoader(context, bean, pos, params);
    }

    @Override
    public BaseAdRequest<AdChannelBean> createRequestType3(Context context, AdChannelBean bean, String pos, AdParams params) {
        // This builds a fresh interstitial loader for each request, with the same arguments as the
        // other types.
        return new AdmobInterstitialLoader(context, bean, pos, params);
    }

    @Override
    public BaseAdRequest<AdChannelBean> createRequestType4(Context context, AdChannelBean bean, String pos, AdParams params) {
        return new AdmobBannerLoader(context, bean, pos, params);
    }

    @Override
    public BaseAdRequest<AdChannelBean> createRequestType5(Context context, AdChannelBean bean, String pos, AdParams params) {
        // Type 5 has no AdMob request, so this returns null for every call.
        return null;
    }

    @Override
    public BaseAdRequest<AdChannelBean> createRequestType6(Context context, AdChannelBean bean, String pos, AdParams params) {
        // App open ads are type 6, and this loader's results are shown through openAdShower.
        return new AdmobOpenAdLoader(context, bean, pos, params);
    }
}
