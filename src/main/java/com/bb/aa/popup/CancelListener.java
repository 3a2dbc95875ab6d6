package com.bb.aa.popup;

/**
 * Callback interface for cancellation
 */
public interface CancelListener {
    /**
     * Called when an operation is cancelled
     */
    void onCancel();
}
