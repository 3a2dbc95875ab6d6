package com.bb.aa.callbacks;

/**
 * Reports the result of showing an open ad: closed, shown, or failed with a reason code.
 */
public interface PageEventListener {

    public void onAdClosed();

    public void onAdShown();

    void onAdFailed(int reason);
}
