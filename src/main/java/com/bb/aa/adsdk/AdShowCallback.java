package com.bb.aa.adsdk;

/**
 * Result of asking the ad SDK to show an ad: the SDK's result code.
 */
public interface AdShowCallback {
    void onShowResult(int errorCode);
}
