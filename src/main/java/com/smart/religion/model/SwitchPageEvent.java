package com.smart.religion.model;

/**
 * Event: switch the main screen to the page (tab) at index.
 */
public class SwitchPageEvent {

    public final int index;

    public SwitchPageEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
