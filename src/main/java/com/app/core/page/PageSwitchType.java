package com.app.core.page;

/**
 * Tab position of the user's own tab ("me") on the main screen, which a SwitchPageEvent asks for
 * after the VIP progress dialog or from a web page. See HomeSwitchType for the tab order.
 */
public final class PageSwitchType {
    public static final int MAIN = 4;
    public static final int VIP_PROGRESS = MAIN;
    public static final int pageIndex = MAIN;
}
