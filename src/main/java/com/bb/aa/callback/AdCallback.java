package com.bb.aa.callback;

/**
 * Full-screen events of an interstitial being shown: closed, shown on screen (onShown, which
 * the manager counts as a display), or failed to show.
 */
public interface AdCallback {
    void onClosed();

    void onShown();

    void onShowFailed();
}
