/*
 * Shows SettingFragment under a white title bar labelled with the settings string, inside
 * activity_normal. initStatusBar shows the title bar, sizes the status-bar spacer and sets the
 * title. It then reuses the fragment the manager holds under the tag "SettingFragment", or adds a
 * new one to FrameMain with the launch extras as arguments. OnClick finishes the activity when the
 * back icon is tapped.
 */
package com.smart.religion.ui.activity.normal;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.bb.aa.util.ScreenUtils;
import com.bb.aa.util.DateUtils;
import androidx.fragment.app.FragmentTransaction;
import com.evtator.common.base.view.activity.BaseActivity;
import com.smart.religion.R;
import com.smart.religion.ui.fragment.me.SettingFragment;

public class SettingActivity extends BaseActivity {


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
        v_status_bar.getLayoutParams().height = ScreenUtils.getStatusBarHeight(currentActivity);

        titleTv.setText(R.string.settings);

        fragment = getSupportFragmentManager().findFragmentByTag(SettingFragment.class.getSimpleName());
        // restored records whether the lookup found an instance: true after a configuration
        // change, false on first launch. It must be taken before fragment is overwritten with a
        // new SettingFragment.
        boolean restored = fragment != null;
        if (!restored) {
            fragment = new SettingFragment();
        }

        initStatusBarBlackText();

        if (fragment != null && !restored) {
            if (getIntent().getExtras() != null) {
                fragment.setArguments(getIntent().getExtras());
            }
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // add runs only for a new fragment, so recreation does not add a second
            // SettingFragment to FrameMain.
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
