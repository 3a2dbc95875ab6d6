package com.sdk.core.stats;

import android.widget.FrameLayout;

import com.bb.aa.adbase.AdBase;

/**
 * Puts a loaded banner of one ad channel into its container view.
 */
public interface AdStatsSource<E extends AdBase> {
    void render(FrameLayout container, E ad);
}
