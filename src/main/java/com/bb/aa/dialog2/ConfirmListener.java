/*
 * Reports a two-button dialog's outcome just before the dialog closes.
 */
package com.bb.aa.dialog2;

public interface ConfirmListener {
    void onCancel();
    void onConfirm();
}
