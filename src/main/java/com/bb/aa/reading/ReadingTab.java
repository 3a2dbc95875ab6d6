package com.bb.aa.reading;

import com.evtator.common.base.BaseApp;
import com.smart.religion.R;

/**
 * The Quran reading tab of the main screen: its position (see HomeSwitchType for the tab order)
 * and its title, by which the tab bar finds it to show the count of cached ayahs.
 */
public final class ReadingTab {
    public static int pageIndex = 2;
    public static final String TAB_NAME = BaseApp.getInstance().getResources().getString(R.string.str_quran);
}
