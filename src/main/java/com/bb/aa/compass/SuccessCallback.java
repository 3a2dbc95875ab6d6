/*
 * Callback with a single no-argument hook that is fired when an operation succeeds.
 */
package com.bb.aa.compass;

public interface SuccessCallback {
    void onSuccess();
}
