/*
 * Screen that hosts NearbyMosqueFragment under its own title bar and does all of its setup in
 * initStatusBar. That setup hides the base toolbar, wires the back icon to finish, sets the title,
 * adds the fragment once, and passes an interstitial key to AdPreloadManager.
 */
package com.smart.muslimmap.ui;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import com.evtator.common.base.view.activity.BaseActivity;
import com.bb.aa.ads.AdPreloadManager;
import com.bb.aa.nearbymap.NearbyMosqueFragment;
import com.smart.muslimmap.R;

public class MuslimPlaceActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_muslim_place;
    }

    @Override
    public void initStatusBar() {
        super.initStatusBar();
        initStatusBarBlackText();
        setToolbarVisible(false);

        findViewById(R.id.leftIcon).setOnClickListener(this::onBackClick);
        ((TextView) findViewById(R.id.txt_title)).setText(getString(R.string.map_str_muslim_place_title));
        // After the activity is recreated, the fragment manager restores the earlier fragment into
        // rootLayout, so this check keeps a second copy from being added on top.
        if (getSupportFragmentManager().findFragmentById(R.id.rootLayout) == null) {
            FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
            trans.add(R.id.rootLayout, new NearbyMosqueFragment());
            trans.commit();
        }

        AdPreloadManager.setPrepareInterstitialKey("iscreen_muslim");
    }


    private void onBackClick(View v) {
        finish();
    }
}
