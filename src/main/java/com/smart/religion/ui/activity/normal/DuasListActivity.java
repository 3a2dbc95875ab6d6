/*
 * Shows the fragment from DoasSceneFragment.Companion.create() in the shared activity_normal
 * layout, but only when the launching intent carries extras. initStatusBar creates it and calls
 * itemSelected, which runs initToolbar, attaches the intent's extras as arguments and swaps the
 * fragment into contentContainer. Without extras itemSelected is never reached, so neither
 * initToolbar nor the fragment is applied. The left icon finishes the activity.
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

import com.bb.aa.util.DateUtils;
import androidx.fragment.app.FragmentTransaction;
import com.evtator.common.base.view.activity.BaseActivity;
import com.smart.religion.R;
import com.smart.religion.ui.fragment.dus.DoasSceneFragment;

/**
 * 祈祷界面
 */
public class DuasListActivity extends BaseActivity {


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
            contentFragment = DoasSceneFragment.Companion.create();
            itemSelected(bundle);
        }
    }

    @OnClick({R.id.leftIcon})
    public void OnClick(View v) {

        // 频繁事件逻辑
        if (DateUtils.isRepeat300ms()) {
            // Taps that DateUtils.isRepeat300ms marks as repeats end here.
            return;
        }

        if (v.getId() == R.id.leftIcon) {
            finish();
        }
    }


    public void itemSelected(Bundle bundle) {
        initToolbar();
        if (contentFragment != null) {
            if (getIntent().getExtras() != null) {
                // The arguments come from getIntent().getExtras() again, the same source
                // initStatusBar checked.
                contentFragment.setArguments(getIntent().getExtras());
            }
            // 将内容 Fragment 添加到容器
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // replace removes any fragment held by contentContainer, then adds this one tagged by
            // its simple class name.
            transaction.replace(R.id.contentContainer, contentFragment, contentFragment.getClass().getSimpleName());
            transaction.commit();
        }
    }

}
