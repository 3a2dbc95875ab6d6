package com.app.core.playback;

import com.bb.aa.base.BaseFragment;

/**
 * Lets callers release, pause and query a player without knowing its concrete type.
 */
public interface PlaybackControls {
    void release();

    void pause();

    String getTitle();

    BaseFragment getPlayer();

    int[] getRange();
}
