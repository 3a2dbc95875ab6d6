package com.sdk.base.callback;

/**
 * Told when the ad loading view's count-down has run out.
 */
public interface CountDownCallback {
    void onFinish();
}
