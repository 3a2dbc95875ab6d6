/*
 * Shows a detail list by placing one list fragment into the activity's root layout when the status
 * bar is set up.
 */
package com.smart.religion.ui.activity.ramadan;

import androidx.fragment.app.FragmentTransaction;
import com.evtator.common.base.view.activity.BaseActivity;
import com.smart.religion.R;
import com.smart.religion.ui.fragment.ramadan.RamadanDetailListFragment;

public class RamadanDetailActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_ramadan_detail;
    }

    @Override
    public void initStatusBar() {
        super.initStatusBar();

        // If the fragment manager already holds the fragment, for example after it restored it on
        // recreation, adding another would stack a duplicate.
        if (getSupportFragmentManager().findFragmentByTag(RamadanDetailListFragment.class.getSimpleName()) != null) {
            return;
        }
        RamadanDetailListFragment fragment = new RamadanDetailListFragment();
        FragmentTransaction helper = getSupportFragmentManager().beginTransaction();
        // The tag must match the lookup above; both use the fragment's simple class name.
        helper.add(R.id.rootLayout, fragment, RamadanDetailListFragment.class.getSimpleName());
        helper.commit();
    }
}
