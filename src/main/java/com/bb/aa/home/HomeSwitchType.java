package com.bb.aa.home;

/**
 * Tab positions of the main screen that a SwitchPageEvent can ask for on the home side: the home
 * tab (HomeTab, first) and the qibla tab (pageIndex: jump 114, the qibla direction shortcut). The
 * main screen's tab order: home 0, prayer 1 (PrayTabItem), Quran 2 (ReadingTab), qibla 3, me 4
 * (PageSwitchType).
 */
public final class HomeSwitchType {
    public static final int HOME = 0;
    public static final int QIBLA = 3;
    public static final int pageIndex = QIBLA;
}
