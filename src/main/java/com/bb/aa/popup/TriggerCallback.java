package com.bb.aa.popup;

/**
 * Callback interface for simple trigger events
 */
public interface TriggerCallback {
    /**
     * Called when the event is triggered
     */
    void trigger();
}
