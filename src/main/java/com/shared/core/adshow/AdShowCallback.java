package com.shared.core.adshow;

/**
 * Result of AdShowManager.showAd: the show result code.
 */
public interface AdShowCallback {
    void onResult(int result);
}
