package com.bb.aa.callbacks;

/**
 * Called whenever the position changes, with the new value passed as progress.
 */
public interface PositionListener {
    void onPositionChanged(int progress);
}
