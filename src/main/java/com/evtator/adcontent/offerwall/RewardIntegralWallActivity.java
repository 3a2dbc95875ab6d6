/*
 * Hosts an offer wall for the position code and parameters read from the launching intent, with a
 * loading layout shown while the loader requests content. A failed result or a failure callback
 * closes the activity, and activity results are passed on to the loader. On destroy the config
 * manager records state 1 when rewarded is true or 2 otherwise, then the loader is destroyed.
 */
package com.evtator.adcontent.offerwall;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bb.aa.offerwall.OfferWallListener;
import com.bb.aa.offerwall.OfferWallLoader;
import com.sdk.base.config.AdConfigManager;
import com.evtator.adcommon.request.AdParams;
import com.evtator.adcontent.R;

public class RewardIntegralWallActivity extends AppCompatActivity {

    public AdParams adParams;
    public String adPositionCode;

    public OfferWallLoader wallController;

    public View loadingView;

    public boolean rewarded;

    /**
     * A successful result is left to the loader; only failures are handled here.
     */
    public final void loadWall() {
        wallController = new OfferWallLoader(this, adPositionCode);
        wallController.startRequest(adParams, new OfferWallListener() {
            @Override
            public void onResult(boolean noAdError) {
                if (!noAdError) {
                    // Only this path hides the loading layout; onFailure finishes without hiding
                    // it.
                    loadingView.setVisibility(View.GONE);
                    finish();
                }
            }

            @Override
            public void onFailure() {
                finish();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Null until loadWall has created the loader.
        if (null != wallController) {
            wallController.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_wall);

        Intent intent = getIntent();
        adPositionCode = intent.getStringExtra("key_ad_position");
        // A missing extra gives null, which is passed on to the loader as is.
        adParams = (AdParams) intent.getSerializableExtra("key_ad_params");
        loadingView = findViewById(R.id.layout_loading);

        loadWall();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        int result = rewarded ? 1 : 2;
        AdConfigManager.getInstance().markState(result);
        if (null != wallController) {
            wallController.destroy();
        }
    }
}
