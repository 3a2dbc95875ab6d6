package com.bb.aa.popup;

/**
 * Callback interface for simple action execution
 */
public interface ActionCallback {
    /**
     * Execute the action
     */
    void run();
}
