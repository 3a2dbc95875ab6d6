package com.app.core.queue;

import com.lzx.starrysky.SongInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The songs the player goes through, in order. A song already in the queue (same id) is not added
 * twice.
 */
public class PlayQueue {
    public final List<SongInfo> songs = new ArrayList<>();

    public synchronized void setSongs(List<SongInfo> list) {
        songs.clear();
        for (SongInfo songInfo : list) {
            add(songInfo);
        }
    }

    public synchronized void add(SongInfo songInfo) {
        if (songInfo != null && !songs.contains(songInfo)) {
            songs.add(songInfo);
        }
    }

    public synchronized void clear() {
        songs.clear();
    }

    public synchronized List<SongInfo> getSongs() {
        return new ArrayList<>(songs);
    }

    public synchronized int indexOf(SongInfo songInfo) {
        return songs.indexOf(songInfo);
    }
}
