package com.sdk.base.callback;

/**
 * Told by the ad loading view when the user gives up waiting for the ad.
 */
public interface LoadingCancelCallback {
    void onCancel();
}
