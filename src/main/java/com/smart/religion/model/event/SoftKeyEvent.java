/*
 * Event type with no state, created through its empty constructor.
 */
package com.smart.religion.model.event;

public class SoftKeyEvent {


    public SoftKeyEvent() {
    }

}
