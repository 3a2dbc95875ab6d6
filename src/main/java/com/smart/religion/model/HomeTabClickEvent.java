/*
 * Event object carrying a tab's page number and name, plus whether that tab is the current one.
 */
package com.smart.religion.model;

public class HomeTabClickEvent {
    public int page;
    public String pageName;
    /**
     * Stays false when the two-argument constructor is used.
     */
    public boolean isCurrent = false;

    public HomeTabClickEvent(int p, String name) {
        page = p;
        pageName = name;
    }

    public HomeTabClickEvent(int p, String name, boolean current) {
        page = p;
        pageName = name;
        isCurrent = current;
    }
}
