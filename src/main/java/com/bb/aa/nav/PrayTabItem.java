package com.bb.aa.nav;

import com.bb.aa.base.BaseFragment;
import com.app.core.playback.PlaybackControls;
import com.smart.religion.R;
import com.smart.religion.app.App;
import com.smart.religion.ui.fragment.pray.PrayFragment;

/**
 * Description : 祈祷导航tab
 */
public class PrayTabItem implements PlaybackControls {

    public static int pageIndex = 1;

    /**
     * Read once when the tab item is created and kept for its lifetime.
     */
    public final String title = App.getInstance2().getResources().getString(R.string.str_navigation_prey);
    public PrayFragment fragment;

    public PrayTabItem() {
        // Each tab item creates its own fragment.
        fragment = new PrayFragment();
    }

    @Override
    public BaseFragment getPlayer() {
        return fragment;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public int[] getRange() {
        // Menu resources for this tab, in this order.
        return new int[]{ R.menu.nav_main_search, R.menu.nav_main_qibla, R.menu.nav_main_settings};
    }

    @Override
    public void pause() {

    }

    @Override
    public void release() {

    }

}
