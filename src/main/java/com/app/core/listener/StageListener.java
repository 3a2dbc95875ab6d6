package com.app.core.listener;

import com.app.core.engine.PlayState;

/**
 * Hears every stage change of the player.
 */
public interface StageListener {
    void onStageChanged(PlayState stage);
}
