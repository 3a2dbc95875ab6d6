/*
 * Gets true when ads are cached, and false when NativeAdLoader finds no channel.
 */
package com.bb.aa.nativead;

public interface OnCacheStateListener {

    void onStateChange(boolean isCached);
}
