package com.bb.aa.callback;

/**
 * Full-screen events of an interstitial being shown: closed, shown on screen (onClicked, which
 * the manager counts as a display), or failed to show.
 */
public interface AdCallback {
    void onClosed();

    void onClicked();

    void onShowFailed();
}
