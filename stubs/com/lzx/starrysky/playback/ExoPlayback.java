// Stand-in for StarrySky's ExoPlayback (not served by the registry): plays one SongInfo at a time through Android's
// MediaPlayer and reports its stages ("BUFFERING", "PLAYING", "PAUSE", "IDEA", "ERROR") and the end of a song.
package com.lzx.starrysky.playback;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;

import com.app.core.cache.CacheProvider;
import com.app.core.engine.PlayState;
import com.app.core.player.Playback;
import com.lzx.starrysky.SongInfo;

public class ExoPlayback implements Playback {

    public interface Callback {
        void onStageChanged(PlayState state);

        /** The song played to its end. */
        void onCompletion(SongInfo songInfo);
    }

    private final Context context;
    private final CacheProvider cacheProvider;
    private final boolean useCache; // kept with cacheProvider for the binder; songs play from their url
    private MediaPlayer player;
    private SongInfo currentSong;
    private boolean prepared;
    private float speed = 1f;
    private Callback callback;

    public ExoPlayback(Context context, CacheProvider cacheProvider, boolean useCache) {
        this.context = context;
        this.cacheProvider = cacheProvider;
        this.useCache = useCache;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /** Plays the song from its start, or resumes it when it is the paused current song. */
    public void play(SongInfo songInfo) {
        if (prepared && songInfo.equals(currentSong)) {
            start();
            return;
        }
        releasePlayer();
        currentSong = songInfo;
        final MediaPlayer mediaPlayer = new MediaPlayer();
        player = mediaPlayer;
        mediaPlayer.setOnPreparedListener(mp -> {
            prepared = true;
            start();
        });
        mediaPlayer.setOnCompletionListener(mp -> {
            if (callback != null) {
                callback.onCompletion(songInfo);
            }
        });
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            releasePlayer();
            notifyStage("ERROR", "MediaPlayer error " + what + "/" + extra);
            return true;
        });
        try {
            String url = songInfo.getSongUrl();
            if (url.startsWith("/")) {
                mediaPlayer.setDataSource(url);
            } else {
                mediaPlayer.setDataSource(context, Uri.parse(url), songInfo.getHeadData());
            }
            mediaPlayer.prepareAsync();
            notifyStage("BUFFERING", null);
        } catch (Exception e) {
            releasePlayer();
            notifyStage("ERROR", e.getMessage());
        }
    }

    private void start() {
        if (Build.VERSION.SDK_INT >= 23) {
            player.setPlaybackParams(player.getPlaybackParams().setSpeed(speed));
        }
        player.start();
        notifyStage("PLAYING", null);
    }

    public void pause() {
        if (player != null && player.isPlaying()) {
            player.pause();
            notifyStage("PAUSE", null);
        }
    }

    public void stop() {
        releasePlayer();
        notifyStage("IDEA", null);
    }

    public void seekTo(long position) {
        if (prepared) {
            player.seekTo((int) position);
        }
    }

    /** Taken at once while playing, else when the song starts or resumes. */
    public void setSpeed(float speed) {
        this.speed = speed;
        if (Build.VERSION.SDK_INT >= 23 && isPlaying()) {
            player.setPlaybackParams(player.getPlaybackParams().setSpeed(speed));
        }
    }

    public boolean isPlaying() {
        return prepared && player.isPlaying();
    }

    @Override
    public SongInfo getCurrentSong() {
        return currentSong;
    }

    @Override
    public long getPosition() {
        return prepared ? player.getCurrentPosition() : 0;
    }

    @Override
    public long getDuration() {
        return prepared ? player.getDuration() : 0;
    }

    private void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
        prepared = false;
    }

    private void notifyStage(String stage, String errorMsg) {
        if (callback != null) {
            callback.onStageChanged(new PlayState(stage, currentSong, errorMsg));
        }
    }
}
