package com.app.core.engine;

import com.lzx.starrysky.SongInfo;

/**
 * One stage of the player ("PLAYING", "PAUSE", "BUFFERING", "IDEA", "ERROR", ...) and the song it
 * belongs to (null when no song is loaded).
 */
public class PlayState {
    public final String name;
    public final SongInfo songInfo;
    /** What went wrong, for an "ERROR" stage. */
    public final String errorMsg;

    public PlayState(String name, SongInfo songInfo) {
        this(name, songInfo, null);
    }

    public PlayState(String name, SongInfo songInfo, String errorMsg) {
        this.name = name;
        this.songInfo = songInfo;
        this.errorMsg = errorMsg;
    }

    public String getErrorMsg() {
        return errorMsg;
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
