package com.app.core.listener;

/**
 * Told the playing position and the duration, in milliseconds, while a song plays.
 */
public interface PlayerStage {
    void onProgress(long position, long duration);
}
