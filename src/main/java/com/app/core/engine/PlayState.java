package com.app.core.engine;

import com.lzx.starrysky.SongInfo;

/**
 * One stage of the player ("PLAYING", "PAUSE", "BUFFERING", "IDEA", "ERROR", ...) and the song it
 * belongs to (null when no song is loaded).
 */
public class PlayState {
    public final String name;
    public final SongInfo songInfo;

    public PlayState(String name, SongInfo songInfo) {
        this.name = name;
        this.songInfo = songInfo;
    }

    public String getName() {
        return name;
    }

    public String getState() {
        return name;
    }

    public String getStateName() {
        return name;
    }

    public SongInfo getSongInfo() {
        return songInfo;
    }
}
