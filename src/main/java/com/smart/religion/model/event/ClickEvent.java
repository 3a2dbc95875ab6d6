/*
 * Event carrying one int code in a public mutable field, clickEvent.
 */
package com.smart.religion.model.event;

public class ClickEvent {
    public int clickEvent;

    public ClickEvent(int clickEvent) {
        this.clickEvent = clickEvent;
    }
}
