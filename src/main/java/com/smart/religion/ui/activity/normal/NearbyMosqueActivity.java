/*
 * Shows NearbyMosqueFragment2 below a white title bar labelled with the nearby_mosques string,
 * inside activity_normal. initStatusBar needs the ButterKnife fields to be bound already, since it
 * makes the title bar visible, sizes the status-bar spacer and sets the title before it finds or
 * creates the fragment. The back icon's OnClick finishes the activity.
 */
package com.smart.religion.ui.activity.normal;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.bb.aa.ads.AdPreloadManager;
import com.bb.aa.nearbymap.NearbyMosqueFragment2;
import com.bb.aa.util.ScreenUtils;
import com.bb.aa.util.DateUtils;
import androidx.fragment.app.FragmentTransaction;
import com.evtator.common.base.view.activity.BaseActivity;
import com.smart.religion.R;

public class NearbyMosqueActivity extends BaseActivity {

    public Fragment fragment = null;
    @BindView(R.id.fl_title_top)
    public LinearLayout fl_title_top;
    @BindView(R.id.titleWrapperLin)
    public LinearLayout titleWrapperLin;

    @BindView(R.id.v_status_bar)
    public View v_status_bar;

    @BindView(R.id.leftIcon)
    public ImageView leftIcon;

    @BindView(R.id.titleTv)
    public TextView titleTv;

    @Override
    public void initStatusBar() {
        super.initStatusBar();
        fl_title_top.setVisibility(View.VISIBLE);
        titleWrapperLin.setBackgroundResource(R.color.white);
        // Sizes the spacer to the status bar height from ScreenUtils so that the title bar starts
        // below the system status bar.
        v_status_bar.getLayoutParams().height = ScreenUtils.getStatusBarHeight(currentActivity);

        titleTv.setText(R.string.nearby_mosques);

        Fragment restored = getSupportFragmentManager().findFragmentByTag(NearbyMosqueFragment2.class.getSimpleName());
        fragment = restored != null ? restored : new NearbyMosqueFragment2();

        initStatusBarBlackText();
        AdPreloadManager.setPrepareInterstitialKey("iscreen_mosque");

        // fragment is non-null at this point, so restored alone decides the case. On first launch
        // it is null and the new fragment is added under the tag "NearbyMosqueFragment2"; after
        // recreation the existing one is kept and nothing is added.
        if (fragment != null && restored == null) {
            if (getIntent().getExtras() != null) {
                fragment.setArguments(getIntent().getExtras());
            }
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.FrameMain, fragment, fragment.getClass().getSimpleName());
            transaction.commit();

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_normal;
    }

    @OnClick({R.id.leftIcon})
    public void OnClick(View view) {


        if (DateUtils.isRepeat1000ms()) {
            return;
        }
        switch (view.getId()) {
            case R.id.leftIcon:
                finish();
                break;
        }
    }

}
