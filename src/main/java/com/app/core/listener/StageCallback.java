package com.app.core.listener;

import com.app.core.engine.PlayState;

/**
 * The app's listener of the player's stages (playing, paused, buffering, idle, error).
 */
public interface StageCallback {
    void onStageChanged(PlayState stage);
}
