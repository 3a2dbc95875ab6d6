/*
 * Home tab of the tab bar. It owns one HomeFragment, takes its title from a string resource, and
 * supplies three icon resource ids in the order normal, selected and selected-vip. Selecting the
 * tab calls the fragment's hookBeforeRefresh, and deselecting it calls hookAfterRefresh.
 */
package com.bb.aa.repository;

import com.bb.aa.base.BaseFragment;
import com.app.core.playback.PlaybackControls;
import com.smart.religion.R;
import com.smart.religion.app.App;
import com.smart.religion.ui.fragment.home.HomeFragment;

/**
 * 首页tab
 */
public class HomeTab implements PlaybackControls {

    public static int index;
    /**
     * Resolved once, when the tab is constructed, so App.getInstance2() must already be available
     * at that point.
     */
    public final String title = App.getInstance2().getResources().getString(R.string.tab_main_home);
    public HomeFragment fragment = new HomeFragment();

    @Override
    public BaseFragment getFragment() {
        return fragment;
    }

    @Override
    public void onSelected() {
        fragment.hookBeforeRefresh();
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public int[] getIcons() {
        return new int[]{
                R.mipmap.ic_tab_home_normal,
                R.mipmap.ic_tab_home_selected,
                R.mipmap.ic_tab_home_selected_vip
        };
    }

    @Override
    public void onDeselected() {
        fragment.hookAfterRefresh();
    }
}
