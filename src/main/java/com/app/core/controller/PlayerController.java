package com.app.core.controller;

import android.support.v4.media.session.MediaSessionCompat;

import com.lzx.starrysky.SongInfo;

/**
 * The player's notification controller: a shows it for a song being started (from where, whether
 * it is only prepared, whether it is active), b takes the media session token, c updates it with a
 * playback state, d removes it.
 */
public interface PlayerController {
    void a(SongInfo songInfo, String from, boolean isPrepare, boolean actives);

    void b(MediaSessionCompat.Token token);

    void c(SongInfo songInfo, String state);

    void d();
}
