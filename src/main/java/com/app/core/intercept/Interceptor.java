package com.app.core.intercept;

import com.lzx.starrysky.SongInfo;

/**
 * Looks at a song before it plays: returns the song to play (the same one or a changed one), or
 * null to stop it from playing.
 */
public interface Interceptor {
    SongInfo process(SongInfo songInfo);
}
