/*
 * Shows a ChangeCityFragment in the shared activity_normal layout. initStatusBar always creates
 * the fragment, with or without intent extras. itemSelected then runs initToolbar, attaches any
 * extras as arguments and swaps the fragment into contentContainer. The title bar views are bound
 * but left as the layout sets them, and tapping the left icon finishes the activity.
 */
package com.smart.religion.ui.activity.normal;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.bb.aa.util.DateUtils;
import androidx.fragment.app.FragmentTransaction;
import com.evtator.common.base.view.activity.BaseActivity;
import com.smart.religion.R;
import com.smart.religion.ui.fragment.me.ChangeCityFragment;

/**
 * 选择城市界面
 */
public class ChangeCityActivity extends BaseActivity {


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

        contentFragment = new ChangeCityFragment();
        itemSelected();
    }

    @OnClick({R.id.leftIcon})
    public void OnClick(View v) {

        // 频繁事件逻辑
        if (DateUtils.isRepeat300ms()) {
            // Returns early on taps that DateUtils.isRepeat300ms reports as repeats.
            return;
        }

        if (v.getId() == R.id.leftIcon) {
            finish();
        }
    }


    public void itemSelected() {
        initToolbar();
        if (contentFragment != null) {
            // Without extras the fragment gets no arguments at all.
            if (getIntent().getExtras() != null) {
                contentFragment.setArguments(getIntent().getExtras());
            }
            // 将内容 Fragment 添加到容器
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // replace removes whatever fragment contentContainer holds before adding this one
            // under its simple class name as tag.
            transaction.replace(R.id.contentContainer, contentFragment, contentFragment.getClass().getSimpleName());
            transaction.commit();
        }

    }

}
