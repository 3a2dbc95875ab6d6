/*
 * Supplies the prayer navigation tab through the PlaybackControls contract. It builds one
 * PrayFragment at construction and returns it together with a localized title and three icon
 * resources. Its selection callbacks do nothing.
 */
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
     * The title is resolved once per instance from the application singleton's resources, so it
     * keeps the text from construction time.
     */
    public final String title = App.getInstance2().getResources().getString(R.string.str_navigation_prey);
    public PrayFragment fragment;

    public PrayTabItem() {
        fragment = new PrayFragment();
    }

    @Override
    public BaseFragment getFragment() {
        return fragment;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public int[] getIcons() {
        // Tab icons: normal, selected, selected for VIP.
        return new int[]{ R.mipmap.ic_tab_dashboard_normal, R.mipmap.ic_tab_dashboard_selected, R.mipmap.ic_tab_dashboard_selected_vip};
    }

    @Override
    public void onSelected() {

    }

    @Override
    public void onDeselected() {

    }

}
