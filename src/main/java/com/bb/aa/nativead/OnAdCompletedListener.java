/*
 * Callback taking one flag named for whether the ad was cached.
 */
package com.bb.aa.nativead;

public interface OnAdCompletedListener {

    void onCompleted(boolean isCached);
}
