package com.app.core.player;

import com.lzx.starrysky.SongInfo;

/**
 * Something that happened to the queue's playback: SONG_CHANGED when another song starts,
 * COMPLETED when a song played to its end.
 */
public class PlaybackEvent {
    public static final String SONG_CHANGED = "SONG_CHANGED";
    public static final String COMPLETED = "COMPLETED";

    public final String name;
    public final SongInfo songInfo;

    public PlaybackEvent(String name, SongInfo songInfo) {
        this.name = name;
        this.songInfo = songInfo;
    }
}
