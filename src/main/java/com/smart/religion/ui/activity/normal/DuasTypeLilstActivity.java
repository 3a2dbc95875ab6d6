/*
 * Shows a DuaTabsFragment in the shared activity_normal layout when the launching intent carries
 * extras. In that case initStatusBar creates the fragment, runs initToolbar and passes the
 * "iscreen_duas" key to AdPreloadManager.setPrepareInterstitialKey. It then calls itemSelected,
 * which attaches the extras as arguments and swaps the fragment into contentContainer. Without
 * extras none of these steps run. The left icon finishes the activity.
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

import com.bb.aa.ads.AdPreloadManager;
import com.bb.aa.ui.DuaTabsFragment;
import com.bb.aa.util.DateUtils;
import androidx.fragment.app.FragmentTransaction;
import com.evtator.common.base.view.activity.BaseActivity;
import com.smart.religion.R;

/**
 * 祈祷界面
 */
public class DuasTypeLilstActivity extends BaseActivity {


    @BindView(R.id.fl_title_top)
    public LinearLayout fl_title_top;
    public Fragment contentFragment = null;

    @BindView(R.id.leftIcon)
    public ImageView leftIcon;

    @BindView(R.id.title_tv)
    public TextView titleTv;
    @BindView(R.id.titleWrapperLin)
    public LinearLayout titleWrapperLin;

    @BindView(R.id.v_status_bar)
    public View v_status_bar;


    @Override
    public int getLayoutId() {
        return R.layout.activity_normal;
    }

    @Override
    public void initStatusBar() {
        super.initStatusBar();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            contentFragment = DuaTabsFragment.newInstance();
            initToolbar();
            AdPreloadManager.setPrepareInterstitialKey("iscreen_duas");
            itemSelected(bundle);
        }
    }

    @OnClick({R.id.leftIcon})
    public void OnClick(View v) {

        // 频繁事件逻辑
        if (DateUtils.isRepeat300ms()) {
            // Taps that DateUtils.isRepeat300ms reports as repeats stop here.
            return;
        }

        if (v.getId() == R.id.leftIcon) {
            finish();
        }
    }


    public void itemSelected(Bundle bundle) {
        // No toolbar call happens here, because initStatusBar runs initToolbar before calling this
        // method.
        if (contentFragment != null) {
            if (getIntent().getExtras() != null) {
                contentFragment.setArguments(getIntent().getExtras());
            }
            // 将内容 Fragment 添加到容器
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // replace removes any fragment in contentContainer before adding this one under its
            // simple class name.
            transaction.replace(R.id.contentContainer, contentFragment, contentFragment.getClass().getSimpleName());
            transaction.commit();
        }
    }

}
