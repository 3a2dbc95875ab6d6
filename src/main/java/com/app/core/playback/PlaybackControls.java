package com.app.core.playback;

import com.app.core.ui.BaseFragment;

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
