/*
 * Presents PraySettingFragment under a white title bar titled from the "title" launch extra.
 * initStatusBar reads the intent extras once. When they are present, it shows and sizes the title
 * bar, creates a new fragment with those extras as arguments and replaces FrameMain's content with
 * it under the tag "PraySettingFragment". When they are absent, only the base status-bar setup
 * runs. The back icon's OnClick finishes the activity.
 */
package com.smart.religion.ui.activity.normal;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.bb.aa.util.ScreenUtils;
import com.bb.aa.util.DateUtils;
import com.bb.aa.util.DeviceUtils;
import androidx.fragment.app.FragmentTransaction;
import com.evtator.common.base.view.activity.BaseActivity;
import com.smart.religion.R;
import com.smart.religion.ui.fragment.me.PraySettingFragment;

public class PraySettingActivity extends BaseActivity {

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

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            fl_title_top.setVisibility(View.VISIBLE);
            titleWrapperLin.setBackgroundResource(R.color.white);
            v_status_bar.getLayoutParams().height = ScreenUtils.getStatusBarHeight(currentActivity);


            String title = bundle.getString("title");

            titleTv.setText(DeviceUtils.nullToEmpty(title));

            // A new instance is made on every call, whether or not a fragment was restored;
            // replace below then swaps out any fragment already in FrameMain.
            fragment = new PraySettingFragment();
            fragment.setArguments(bundle);

            initStatusBarBlackText();

            if (fragment != null) {
                if (getIntent().getExtras() != null) {
                    fragment.setArguments(getIntent().getExtras());
                }
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                // Tagging with the simple class name lets the fragment manager find this instance
                // by tag later.
                transaction.replace(R.id.FrameMain, fragment, fragment.getClass().getSimpleName());
                transaction.commit();

            }
        }


    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_normal;
    }

    @OnClick({R.id.leftIcon})
    public void OnClick(View view) {


        // A tap that DateUtils reports as a repeat is ignored before the id is checked.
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
