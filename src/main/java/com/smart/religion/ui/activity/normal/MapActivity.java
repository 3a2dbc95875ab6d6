/*
 * Shows a QiblaMapFragment in the shared activity_normal layout when the launching intent carries
 * extras. initStatusBar then shows the title bar on a white background, sets its text from the
 * "title" extra and builds the fragment with the extras as arguments. itemSelected checks the
 * FragmentManager for a fragment tagged with the class's simple name. An existing one, such as one
 * restored after recreation, is kept in place of the new fragment; otherwise the new one is added
 * to contentContainer. Without extras no fragment is shown.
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

import com.bb.aa.nearbymap.QiblaMapFragment;
import com.bb.aa.util.ScreenUtils;
import com.bb.aa.util.DateUtils;
import com.bb.aa.util.DeviceUtils;
import androidx.fragment.app.FragmentTransaction;
import com.evtator.common.base.view.activity.BaseActivity;
import com.smart.religion.R;

public class MapActivity extends BaseActivity {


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
            fl_title_top.setVisibility(View.VISIBLE);
            titleWrapperLin.setBackgroundResource(R.color.white);
            // Gives the v_status_bar view the status bar height from ScreenUtils by editing its
            // layout params.
            v_status_bar.getLayoutParams().height = ScreenUtils.getStatusBarHeight(currentActivity);
            String title = bundle.getString("title");
            // A missing "title" extra yields null from getString, so DeviceUtils.nullToEmpty is
            // applied before display.
            titleTv.setText(DeviceUtils.nullToEmpty(title));

            contentFragment = new QiblaMapFragment();
            contentFragment.setArguments(bundle);
            itemSelected(bundle);

        }
    }

    @OnClick({R.id.leftIcon})
    public void OnClick(View v) {

        // 频繁事件逻辑
        if (DateUtils.isRepeat300ms()) {
            // Taps that DateUtils.isRepeat300ms reports as repeats are dropped here.
            return;
        }

        if (v.getId() == R.id.leftIcon) {
            finish();
        }
    }


    public void itemSelected(Bundle bundle) {
        initStatusBarBlackText();

        if (contentFragment != null) {
            if (getIntent().getExtras() != null) {
                contentFragment.setArguments(getIntent().getExtras());
            }
            // 将内容 Fragment 添加到容器
            Fragment restored = getSupportFragmentManager().findFragmentByTag(contentFragment.getClass().getSimpleName());
            if (restored != null) {
                // contentFragment now points at the found instance; the arguments set above stay
                // on the new instance, which is not added.
                contentFragment = restored;
            } else {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.add(R.id.contentContainer, contentFragment, contentFragment.getClass().getSimpleName());
                transaction.commit();
            }
        }
    }
}
