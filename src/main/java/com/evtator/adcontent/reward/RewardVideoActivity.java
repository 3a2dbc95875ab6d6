/*
 * Loads a rewarded ad for the position code and parameters from the launching intent, then shows
 * it either at once or after a countdown in the loading view, depending on the channel's mis-click
 * limit and the loading view's click count. The reward callback sets the rewarded flag, and
 * failure and close callbacks finish the activity. Back presses are reported and handed to the
 * loading view, which has this activity as its cancel callback. On destroy the config manager
 * records state 1 if a reward arrived or 2 otherwise, then the loader is destroyed.
 */
package com.evtator.adcontent.reward;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bb.aa.adbase.AdBase;
import com.bb.aa.cache2.AdCache;
import com.sdk.base.callback.LoadingCancelCallback;
import com.bb.aa.reward.RewardListener;
import com.bb.aa.reward.RewardLoader;
import com.sdk.base.config.AdConfigManager;
import com.bb.aa.adutil.AdEventReporter;
import com.evtator.adcommon.request.AdParams;
import com.evtator.adcontent.R;
import com.evtator.adcontent.view.AdLoadingView;

public class RewardVideoActivity extends AppCompatActivity implements LoadingCancelCallback {

    public String adPositionCode;
    public AdParams adParams;

    public AdLoadingView loadingView;

    public boolean rewarded;

    public RewardLoader adController;

    public final void loadRewardAd() {
        adController = new RewardLoader(this, adPositionCode);
        adController.load(adParams, new RewardListener() {
            @Override
            public void onResult(boolean complete, AdBase adEntity) {
                // An incomplete result hides the loading view and finishes; onFailure finishes
                // without hiding it.
                if (complete) {
                    showAd(adEntity);
                } else {
                    loadingView.setVisibility(View.GONE);
                    finish();
                }
            }

            @Override
            public void onFailure() {
                finish();
            }

            @Override
            public void onRewarded() {
                rewarded = true;
            }

            @Override
            public void onClosed() {
                // Closing the ad hides the loading view and closes the activity.
                loadingView.setVisibility(View.GONE);
                AdConfigManager.getInstance().markEvent(3);
                finish();
            }
        });
    }

    /**
     * Returns 0 when the entity or its channel bean is null, which showAd treats as no limit.
     */
    public final int resolveMisClickLimit(AdBase adEntity) {
        return adEntity != null && adEntity.getChannelBean() != null ?
                adEntity.getChannelBean().getMisClickLimit() : 0;
    }

    public final void showAd(AdBase adEntity) {
        int misClickLimit = resolveMisClickLimit(adEntity);
        boolean limitNum = loadingView.getLoadingClickCount() >= misClickLimit || loadingView.isConfirmCancelVisible();
        // show at once unless the limit is -1 or the loading view's click limit has been reached
        if (misClickLimit != -1 && (misClickLimit <= 0 || !limitNum)) {
            adController.showAd(adEntity);
        } else {
            if (loadingView.isConfirmCancelVisible()) {
                AdEventReporter.reportEventId(10010007);
            }
            // The countdown may end after the activity has started finishing, which showOrCacheAd
            // handles.
            loadingView.startCountDown(() -> showOrCacheAd(adEntity));
        }
    }

    private void showOrCacheAd(AdBase adEntity) {
        // A closing activity cannot show the ad, so it is stored in the shared cache under the
        // position code instead.
        if (isFinishing() || isDestroyed()) {
            AdCache.getInstance().put(adPositionCode, adEntity);
        } else {
            adController.showAd(adEntity);
        }
    }

    @Override
    public void onCancel() {
        // Calls the superclass directly so the back press is not reported or routed to the loading
        // view a second time.
        super.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Reported on every press, before the loading view handles it.
        AdEventReporter.reportEventId(10010003);
        if (null != loadingView) {
            loadingView.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_video);

        Intent intent = getIntent();
        adPositionCode = intent.getStringExtra("key_ad_position");
        adParams = (AdParams) intent.getSerializableExtra("key_ad_params");

        loadingView = findViewById(R.id.layout_loading);
        // Registered before loading starts so cancel actions from the loading view reach onCancel.
        loadingView.setLoadingCancelCallback(this);

        loadRewardAd();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        int result = rewarded ? 1 : 2;
        AdConfigManager.getInstance().markState(result);
        if (null != adController) {
            adController.destroy();
        }
    }
}
