/*
 * Shows an interstitial ad for the position code and AdParams passed in the intent extras, with
 * AdLoadingView covering the screen while the ad loads. On a successful load, the channel's
 * mis-click limit decides whether the loading view first runs a countdown or the ad is shown
 * immediately; a failed load closes the activity. After the ad is shown, isReadyToShow becomes
 * true once validPlayTime seconds have passed. onDestroy disposes the manager, drops pending
 * callbacks and reports state 1 or 2 from that flag.
 */
package com.evtator.adcontent.intetstitial;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.bb.aa.adbase.AdBase;
import com.bb.aa.cache2.AdCache;
import com.sdk.base.config.AdConfigManager;
import com.bb.aa.interstitial.InterstitialAdManager;
import com.bb.aa.interstitial.InterstitialCallback;
import com.sdk.base.callback.LoadingCancelCallback;
import com.bb.aa.adutil.AdEventReporter;
import com.evtator.adcommon.request.AdParams;
import com.evtator.adcontent.R;
import com.evtator.adcontent.view.AdLoadingView;

/**
 * Des: 插屏广告Activity
 */
public class InterstitialActivity extends AppCompatActivity implements LoadingCancelCallback {

    public AdParams adParams;

    public String adPositionCode;

    public InterstitialAdManager adController;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interstitial);
        handler = new Handler();

        validPlayTime = AdConfigManager.getInstance().getGlobalParams().getInterstitialValidPlayTime();

        loadingView = findViewById(R.id.layout_loading);
        adPositionCode = getIntent().getStringExtra("key_ad_position");
        adParams = (AdParams) getIntent().getSerializableExtra("key_ad_params");
        loadingView.setLoadingCancelCallback(this);
        this.findViewById(R.id.clickView).setOnClickListener(this::onCloseClicked);

        loadAd();
    }

    public Handler handler;
    public boolean isReadyToShow;
    public boolean isLoadSuccess;
    public AdLoadingView loadingView;

    public int validPlayTime;

    private void onCloseClicked(View view) {
        finish();
    }

    private void showOrCacheAd(AdBase adBase) {
        // The countdown can end after the activity has started finishing, so the ad is then cached
        // under its position code rather than shown.
        if (isFinishing() || isDestroyed()) {
            AdCache.getInstance().put(adPositionCode, adBase);
        } else {
            adController.showAd(adBase);
        }
    }

    public final void tryShowAd(AdBase adBase) {
        //误点击限制为-1，或点击次数达到限制时，先启动倒计时
        int misClickLimit= getMisClickLimit2(adBase);
        int clickCount = loadingView.getLoadingClickCount();
        boolean canStartCountDown = clickCount >= misClickLimit || loadingView.isConfirmCancelVisible();
        // With limit -1, the countdown always runs. With limit 0, the ad is shown directly. With
        // limit 2 and the confirm-cancel prompt hidden, one click shows directly and two clicks
        // start the countdown. With any positive limit, a visible prompt starts the countdown as
        // well.
        if (misClickLimit == -1 || (misClickLimit > 0 && canStartCountDown)) {
            if (loadingView.isConfirmCancelVisible()) {
                //上报事件
                AdEventReporter.reportEventId(10010007);
            }

            loadingView.startCountDown(() -> {
                showOrCacheAd(adBase);
            });

        } else {
            adController.showAd(adBase);
        }
    }

    public final int getMisClickLimit2(AdBase adBase) {
        // Stays 0 when the ad or its channel bean is null, which leads tryShowAd to show the ad
        // directly.
        int val = 0;
        //防误点击
        if (adBase != null && adBase.getChannelBean() != null) {
            val = adBase.getChannelBean().getMisClickLimit();
        }
        return val;
    }

    public final void loadAd() {
        // Created before the request, so the callbacks below can use it to show the ad; a new
        // manager replaces any earlier one on each call.
        adController = new InterstitialAdManager(adPositionCode, this);
        adController.requestAd(adParams, new InterstitialCallback() {
            @Override
            public void onAdResult(boolean result, AdBase adBase) {
                isLoadSuccess = result;
                if (isLoadSuccess) {
                    tryShowAd(adBase);
                } else {
                    loadingView.setVisibility(View.GONE);
                    finish();
                }
            }

            @Override
            public void onAdShown() {
                loadingView.setVisibility(View.GONE);

                //标记eventID
                AdConfigManager.getInstance().markEvent(3);

                //有效播放时长过后再标记为可展示
                if (validPlayTime > 0) {
                    // With validPlayTime 5, the flag is set 5000 ms after the ad is shown; if the
                    // activity is destroyed sooner, onDestroy removes this callback and the flag
                    // stays false.
                    handler.postDelayed(() -> {
                        markReadyToShow();
                    }, validPlayTime * 1000);
                } else {
                    isReadyToShow = true;
                }
            }

            @Override
            public void onAdClosed() {
                finish();
            }

            private void markReadyToShow() {
                isReadyToShow = true;
            }
        });
    }

    @Override
    public void onCancel() {
        // Calls the superclass directly, so the event is not reported again and the call does not
        // route back into the loading view.
        super.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        //上报事件
        AdEventReporter.reportEventId(10010003);
        if (loadingView != null) {
            // The loading view handles back itself and may lead to onCancel.
            loadingView.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adController != null) {
            adController.dispose();
        }

        if (handler != null) {
            // Removing the callbacks first means a pending markReadyToShow cannot change the flag
            // after it has been read for markState.
            handler.removeCallbacksAndMessages(null);
        }
        AdConfigManager.getInstance().markState(isReadyToShow ? 1 : 2);
    }
}
