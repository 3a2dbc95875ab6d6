/*
 * Final, fieldless event class, so it cannot be subclassed or extended.
 */
package com.smart.religion.model.event;

public final class StartActionOverEvent {
    public StartActionOverEvent() {
    }
}
