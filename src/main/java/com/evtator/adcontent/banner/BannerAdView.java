/*
 * Loads a banner ad into this FrameLayout, acting as its own load listener. On the first non-null
 * result, when the configured banner loading time is positive, a GIF loading view is shown for
 * that many seconds before the ad is rendered; otherwise the ad renders at once. Rendering looks
 * up a provider by ad type and hands the view to that provider's banner renderer. If the view has
 * been detached when the delayed render fires, the ad is put into AdCache under the position code
 * instead. Detaching releases the last rendered ad.
 */
package com.evtator.adcontent.banner;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.bb.aa.adbase.AdBase;
import com.bb.aa.banner2.BannerAd;
import com.bb.aa.banner2.BannerAdListener;
import com.bb.aa.cache2.AdCache;
import com.bb.aa.h9.ResultCallback;
import com.sdk.base.config.AdConfigManager;
import com.sdk.core.adrequest.AdProvider;
import com.sdk.core.adrequest.AdProviderRegistry;
import com.sdk.core.stats.AdStatsSource;
import com.evtator.adcommon.request.AdParams;
import com.evtator.adcontent.R;

import pl.droidsonroids.gif.GifImageView;

/**
 * Des: Banner视图
 */
public class BannerAdView extends FrameLayout implements BannerAdListener {

    public BannerAdView(Context context) {
        this(context, null);
    }

    public BannerAdView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBanner();
    }

    private AdParams mAdParam;

    private String mAdPositionCode;

    private ResultCallback mResultListener;

    //加载展示成功后，记录该值，避免再次请求广告
    private boolean isShowSuccess;

    private void initBanner() {

    }

    /**
     * Loading界面的背景颜色
     */
    public int backgroundColor = Color.WHITE;

    public int loadingResId = R.mipmap.loading;

    /**
     * 是否需要显示Loading界面，默认是，设置为false后，无论什么条件都不显示Loading
     */
    private boolean isNeedShowLoading = true;

    /**
     * Read during construction, after super() and before initBanner(), so a later change to the
     * global params does not reach an existing view.
     */
    private int bannerLoadingTime = AdConfigManager.getInstance()
            .getGlobalParams().getBannerLoadingTime();

    /**
     * 请求广告，如果已经展示成功，则不再重新请求
     */
    public void requestAd(String adPositionCode) {
        requestAd(adPositionCode, null, null);
    }

    /**
     * 请求广告，如果已经展示成功，则不再重新请求
     * 支持自定义AdParam
     *
     * @param adPositionCode 广告位ID
     * @param adParams       Ad参数
     */
    public void requestAd(String adPositionCode, AdParams adParams, ResultCallback resultListener) {

        // Once a render has succeeded, every later request is ignored, including one with a
        // different position code or params.
        if (isShowSuccess) {
            return;
        }

        mAdPositionCode = adPositionCode;
        mResultListener = resultListener;

        mAdParam = adParams;
        //每次调用广告请求，都重新创建BannerAd
        BannerAd bannerAd = new BannerAd(adPositionCode);
        // The result arrives through onResult on this view; the one-argument requestAd passes a
        // null listener, so no success flag is reported to a caller.
        bannerAd.loadAd(mAdParam, this);
    }

    /**
     * 设置Loading界面的背景颜色
     */
    public void setLoadingBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;

    }

    /**
     * 设置loading图标
     */
    public void setLoadingRes(int loadingResId) {
        this.loadingResId = loadingResId;
    }

    /**
     * 当前是否需要显示loading过程
     */
    public void setNeedShowLoading(boolean needShowLoading) {
        isNeedShowLoading = needShowLoading;
    }

    /**
     * Reached only from the delayed runnable of the loading view; the direct render in onResult
     * does not check isDetached.
     */
    private void renderOrCacheAd(AdBase adBase) {
        //如果当前Ad被detach了，则不走展示adBase逻辑，只要缓存即可
        if (!isDetached) {
            renderBannerView(adBase);
        } else {
            //以广告位code为key缓存广告
            AdCache.getInstance().put(mAdPositionCode, adBase);
        }
    }


    private void displayLoadingView(AdBase adBase) {
        //添加loading文件到当前Banner中
        View loadView = LayoutInflater.from(getContext()).inflate(R.layout.view_banner_loading, this, false);
        GifImageView gifImageView = loadView.findViewById(R.id.view_loading);
        gifImageView.setImageResource(this.loadingResId);
        loadView.setBackgroundColor(backgroundColor);
        this.removeAllViews();
        this.addView(loadView);

        /*bannerLoadingTime 秒后展示广告*/
        loadView.postDelayed(() -> {
            // With bannerLoadingTime 3, the ad is rendered or cached 3000 ms after the loading
            // view is added; renderBannerView then removes that loading view.
            renderOrCacheAd(adBase);
        }, bannerLoadingTime * 1000);

    }

    private boolean isDetached;

    private void renderBannerView(AdBase adBase) {
        try {
            // Recorded before the provider lookup, so destroy() releases this ad even when no
            // renderer was found.
            mCurAdEntity = adBase;
            this.removeAllViews();
            AdProvider adProvider = AdProviderRegistry.getInstance().getProvider(adBase.getType());
            if (adProvider != null) {
                AdStatsSource bannerRenderer = adProvider.getBannerRenderer();
                if (bannerRenderer != null) {
                    bannerRenderer.render(this, adBase);
                    // Set only when both a provider and a banner renderer exist. Otherwise a later
                    // requestAd call loads again.
                    isShowSuccess = true;
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResult(AdBase adBase) {
        try {
            if (mResultListener != null) {
                // The listener hears whether an ad arrived, before any rendering and whether or
                // not rendering later succeeds.
                mResultListener.onResult(adBase != null);
            }
            if (adBase == null) {
                return;
            }
            // Clearing isNeedShowLoading means only the first result shows the loading view; with
            // bannerLoadingTime 0, no result ever does.
            if (bannerLoadingTime > 0 && isNeedShowLoading) {
                //只有第一次需要显示loading动画
                isNeedShowLoading = false;
                displayLoadingView(adBase);
            } else {
                renderBannerView(adBase);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private AdBase mCurAdEntity;

    /**
     * 解绑当前的事件处理类
     */
    public void destroy() {
        if (mCurAdEntity != null) {
            mCurAdEntity.release();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Setting the flag before destroy() makes a loading delay that finishes after detach cache
        // its ad instead of rendering into this view.
        isDetached = true;
        destroy();
    }
}
