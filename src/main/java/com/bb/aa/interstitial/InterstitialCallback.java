/*
 * Receives a request's result and the later shown and closed events.
 */
package com.bb.aa.interstitial;

import com.bb.aa.adbase.AdBase;

public interface InterstitialCallback {
    void onAdResult(boolean result, AdBase ad);
    void onAdShown();
    void onAdClosed();
}
