/*
 * Payload-free event class with just an explicit no-argument constructor.
 */
package com.smart.religion.model.event;

public class RefreshPrayCalendarMsg {
    public RefreshPrayCalendarMsg() {
    }
}
