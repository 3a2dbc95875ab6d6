package com.ads.core.display;

/**
 * Events of a rewarded ad being shown: closed, failed to show (with the network's error code),
 * shown, and reward earned.
 */
public interface AdCallback {
    void onAdClosed();

    void onAdShowFailed(int errorCode);

    void onAdShowed();

    void onRewarded();
}
