package com.app.core.api;

/**
 * Bus event asking the reading pager to turn one page: a positive direction goes to the next
 * page, zero or negative to the previous one. Turns asked for by a button are animated.
 */
public class PageChangeEvent {
    public final int direction;
    public final boolean smoothScroll;

    public PageChangeEvent(int direction) {
        this.direction = direction;
        this.smoothScroll = true;
    }
}
