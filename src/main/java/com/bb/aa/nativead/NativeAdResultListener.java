/*
 * Receives one loaded ad, or null when NativeAdLoader finds no channel.
 */
package com.bb.aa.nativead;

import com.bb.aa.adbase.AdBase;

public interface NativeAdResultListener {

    void onResult(AdBase ad);
}
