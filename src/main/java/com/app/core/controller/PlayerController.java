package com.app.core.controller;

import android.support.v4.media.session.MediaSessionCompat;

import com.lzx.starrysky.SongInfo;

/**
 * The player's notification controller: startNotification shows it for a song being started (from
 * where, whether it is only prepared, whether it is active), setSessionToken takes the media session
 * token, onPlaybackStateChanged updates it with a playback state, stopNotification removes it.
 */
public interface PlayerController {
    void startNotification(SongInfo songInfo, String from, boolean isPrepare, boolean actives);

    void setSessionToken(MediaSessionCompat.Token token);

    void onPlaybackStateChanged(SongInfo songInfo, String state);

    void stopNotification();
}
