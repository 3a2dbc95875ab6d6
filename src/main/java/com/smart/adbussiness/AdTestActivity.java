/*
 * Activity whose click handlers request a banner, an interstitial and a video ad, each with its
 * own position string. Banners go into a frame container that initView looks up, while the other
 * two formats are shown through AdManager.showAd.
 */
package com.smart.adbussiness;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.evtator.adcontent.banner.BannerAdView;
import com.evtator.common.base.view.activity.BaseActivity;
import com.bb.aa.adsdk.AdShowCallback;
import com.bb.aa.ads.AdManager;

public class AdTestActivity extends BaseActivity {

    /**
     * Set only in initView, so onClickBanner needs initView to have run first or addView fails on
     * null.
     */
    public FrameLayout adContainer;


    @Override
    public int getLayoutId() {
        return R.layout.activity_ad_test;
    }

    @Override
    public void initView() {
        adContainer = findViewById(R.id.fl_ad_container);
    }

    @Override
    public void initStatusBar() {
        super.initStatusBar();
        initStatusBarBlackText();
    }

    public void onClickBanner(View v){
        // Each click builds a fresh BannerAdView and adds it to the FrameLayout, so repeated
        // clicks stack banners over one another instead of replacing the last.
        BannerAdView bannerAdView = new BannerAdView(this);
        adContainer.addView(bannerAdView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        bannerAdView.requestAd("AD_POSITION_COMMON_BANNER");
    }

    public void onClickInterstitial(View v){
        // 3: interstitial ad
        AdManager.showAd(3, "AD_POSITION_COMMON_ISCREEN", new AdShowCallback() {
            @Override
            public void onShowResult(int errorCode) {

            }
        });
    }

    public void onClickDebug(View v){

    }

    public void onClickVideo(View v){
        // 1: video ad
        AdManager.showAd(1, "AD_POSITION_COMMON_VIDEO", new AdShowCallback() {
            @Override
            public void onShowResult(int errorCode) {

            }
        });
    }
}
