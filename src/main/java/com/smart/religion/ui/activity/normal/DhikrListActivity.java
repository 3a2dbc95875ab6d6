/*
 * Shows a DhikrListFragment in the shared activity_normal layout. initStatusBar always creates the
 * fragment, whether or not the intent has extras, and hands it to itemSelected. itemSelected calls
 * initStatusBarBlackText, passes any extras as arguments and swaps the fragment into
 * contentContainer. The title bar views stay as the layout sets them, and the left icon finishes
 * the activity.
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
import com.smart.religion.ui.fragment.dhikr.DhikrListFragment;

public class DhikrListActivity extends BaseActivity {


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

        contentFragment = new DhikrListFragment();
        itemSelected();
    }

    @OnClick({R.id.leftIcon})
    public void OnClick(View v) {

        // 频繁事件逻辑
        if (DateUtils.isRepeat300ms()) {
            // Taps that the DateUtils.isRepeat300ms check reports as repeats are ignored here.
            return;
        }

        if (v.getId() == R.id.leftIcon) {
            finish();
        }
    }


    public void itemSelected() {
        initStatusBarBlackText();

        if (contentFragment != null) {
            if (getIntent().getExtras() != null) {
                // Arguments are only set when extras exist; otherwise the fragment has none.
                contentFragment.setArguments(getIntent().getExtras());
            }
            // 将内容 Fragment 添加到容器
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // replace removes any fragment in contentContainer before adding this one, tagged by
            // its simple class name.
            transaction.replace(R.id.contentContainer, contentFragment, contentFragment.getClass().getSimpleName());
            transaction.commit();
        }
    }

}
