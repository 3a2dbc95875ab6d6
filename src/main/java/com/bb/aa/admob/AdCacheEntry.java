package com.bb.aa.admob;

import android.view.ViewGroup;

import com.bb.aa.adbase.AdBase;
import com.evtator.adcommon.config.AdChannelBean;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

/**
 * One loaded AdMob ad as it sits in AdCache: the ad object of its format (banner view, native,
 * interstitial, rewarded or app open) with the channel bean, slot and unit id of the request that
 * loaded it.
 */
public class AdCacheEntry extends AdBase {
    public ViewGroup view;
    public NativeAd nativeAd;
    public InterstitialAd interstitialAd;
    public RewardedAd rewardedAd;
    public AppOpenAd appOpenAd;

    /**
     * The code the channel's provider is registered under, "Admob" when the entry has no bean.
     */
    @Override
    public String getType() {
        String code = channelBean != null ? channelBean.getDspCode() : null;
        return code != null ? code : "Admob";
    }

    @Override
    public boolean isLoaded() {
        return view != null || nativeAd != null || interstitialAd != null || rewardedAd != null || appOpenAd != null;
    }

    /**
     * Releases the entry once its ad is done with: the banner view leaves its parent and the ad
     * objects are dropped, so isLoaded turns false.
     */
    @Override
    public void release() {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view = null;
        nativeAd = null;
        interstitialAd = null;
        rewardedAd = null;
        appOpenAd = null;
    }

    public ViewGroup getView() {
        return view;
    }

    public void setView(ViewGroup view) {
        this.view = view;
    }

    public NativeAd getNativeAd() {
        return nativeAd;
    }

    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    public InterstitialAd getInterstitialAd() {
        return interstitialAd;
    }

    public void setInterstitialAd(InterstitialAd interstitialAd) {
        this.interstitialAd = interstitialAd;
    }

    public RewardedAd getRewardedAd() {
        return rewardedAd;
    }

    public void setRewardedAd(RewardedAd rewardedAd) {
        this.rewardedAd = rewardedAd;
    }

    public AppOpenAd getAppOpenAd() {
        return appOpenAd;
    }

    public void setAppOpenAd(AppOpenAd appOpenAd) {
        this.appOpenAd = appOpenAd;
    }

    /** The loaders name the unit id by the channel's dsp position code. */
    public void setAdUnitId(String adUnitId) {
        setUnitId(adUnitId);
    }

    public void setDspPositionCode(String dspPositionCode) {
        setUnitId(dspPositionCode);
    }

    /** The app's ad position, kept as the slot name. */
    public void setPositionCode(String positionCode) {
        setSlotName(positionCode);
    }

    public void setBean(AdChannelBean bean) {
        setChannelBean(bean);
    }
}
