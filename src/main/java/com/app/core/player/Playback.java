package com.app.core.player;

import com.lzx.starrysky.SongInfo;

/**
 * A player engine (ExoPlayback by default) as the playback manager reads it: the song loaded and
 * its position and duration in milliseconds.
 */
public interface Playback {
    SongInfo getCurrentSong();

    long getPosition();

    long getDuration();
}
