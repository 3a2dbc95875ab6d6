package com.app.core.engine;

import android.app.Activity;
import android.media.MediaPlayer;
import android.media.PlaybackParams;

import com.app.core.intercept.Interceptor;
import com.app.core.player.Playback;
import com.app.core.player.PlaybackEvent;
import com.app.core.queue.PlayQueue;
import com.bb.aa.playback.PlayModeGuard;
import com.bb.aa.playback.PlayModes;
import com.lzx.starrysky.SongInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Plays the songs of the queue through Android's MediaPlayer and reports stages (IDEA, BUFFERING,
 * PLAYING, PAUSE, ERROR) and events to the bound listener. After a song ends it plays the same
 * song again in single mode (200), the next one otherwise (a random one when shuffling), wrapping
 * around in list loop mode (300) and stopping after the last song in any other mode.
 */
public class PlaybackEngine {
    public interface PlaybackListener {
        void onPlaybackEvent(PlaybackEvent event);

        void onStageChanged(PlayState stage);
    }

    public static final String IDEA = "IDEA";
    public static final String BUFFERING = "BUFFERING";
    public static final String PLAYING = "PLAYING";
    public static final String PAUSE = "PAUSE";
    public static final String ERROR = "ERROR";

    public final PlayQueue playQueue;
    public final List<Interceptor> appInterceptors;
    public final List<Interceptor> interceptors = new ArrayList<>();
    public final Random random = new Random();
    public PlayModeGuard modeCallback;
    public PlaybackListener listener;
    public WeakReference<Activity> activity;
    public int repeatMode;
    public boolean shuffleEnabled;
    public float speed = 1f;
    public MediaPlayback playback;

    public PlaybackEngine(PlayQueue playQueue, List<Interceptor> appInterceptors) {
        this.playQueue = playQueue;
        this.appInterceptors = new ArrayList<>(appInterceptors);
    }

    public void setModeCallback(PlayModeGuard modeCallback) {
        this.modeCallback = modeCallback;
    }

    public void bind(PlaybackListener listener) {
        this.listener = listener;
    }

    /**
     * Remembers the activity in front of the player (weakly).
     */
    public void attachActivity(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }

    /**
     * A mode the guard does not allow is ignored.
     */
    public void setRepeatMode(int repeatMode, boolean shuffleEnabled) {
        if (modeCallback != null && (!modeCallback.isRepeatModeAllowed(repeatMode, shuffleEnabled)
                || !modeCallback.isShuffleModeAllowed(repeatMode, shuffleEnabled))) {
            return;
        }
        this.repeatMode = repeatMode;
        this.shuffleEnabled = shuffleEnabled;
    }

    /**
     * Interceptors for the next playSong only; the app's own interceptors always run first.
     */
    public void setInterceptors(List<Interceptor> list) {
        interceptors.clear();
        interceptors.addAll(list);
    }

    public Playback getPlayback() {
        return playback;
    }

    /**
     * Starts the song, from its beginning when fromStart is set or it is another song than the one
     * loaded; otherwise a paused song goes on.
     */
    public void playSong(SongInfo songInfo, boolean fromStart) {
        List<Interceptor> all = new ArrayList<>(appInterceptors);
        all.addAll(interceptors);
        interceptors.clear();
        for (Interceptor interceptor : all) {
            songInfo = interceptor.process(songInfo);
            if (songInfo == null) {
                return;
            }
        }
        if (!fromStart && playback != null && songInfo.equals(playback.songInfo)) {
            play();
            return;
        }
        releasePlayback();
        playback = new MediaPlayback(songInfo);
        notifyEvent(PlaybackEvent.SONG_CHANGED, songInfo);
        playback.prepare();
    }

    /**
     * Goes on with the loaded song, or starts the first song of the queue.
     */
    public void play() {
        if (playback != null && playback.prepared) {
            playback.player.start();
            applySpeed();
            notifyStage(PLAYING);
        } else if (playback == null) {
            List<SongInfo> songs = playQueue.getSongs();
            if (!songs.isEmpty()) {
                playSong(songs.get(0), true);
            }
        }
    }

    public void pause() {
        if (playback != null && playback.prepared && playback.player.isPlaying()) {
            playback.player.pause();
            notifyStage(PAUSE);
        }
    }

    public void stop() {
        if (playback != null) {
            releasePlayback();
            notifyStage(IDEA);
        }
    }

    public void skipToNext() {
        SongInfo next = nextSong(true);
        if (next != null) {
            playSong(next, true);
        }
    }

    public void skipToPrevious() {
        List<SongInfo> songs = playQueue.getSongs();
        if (songs.isEmpty()) {
            return;
        }
        int index = playback != null ? songs.indexOf(playback.songInfo) : 0;
        playSong(songs.get(index > 0 ? index - 1 : songs.size() - 1), true);
    }

    /**
     * Moves to the position; with isForce also while the song is not playing.
     */
    public void seekTo(long position, boolean isForce) {
        if (playback != null && playback.prepared && (isForce || playback.player.isPlaying())) {
            playback.player.seekTo((int) position);
        }
    }

    public void setSpeed(boolean restoreSpeed, float speed) {
        this.speed = restoreSpeed ? 1f : speed;
        applySpeed();
    }

    public void reset() {
        stop();
        playQueue.clear();
    }

    public void release() {
        releasePlayback();
        listener = null;
    }

    public void applySpeed() {
        if (playback != null && playback.prepared && playback.player.isPlaying()) {
            playback.player.setPlaybackParams(new PlaybackParams().setSpeed(speed));
        }
    }

    /**
     * The song after the current one. Without wrap the last song has none, unless the mode is list
     * loop.
     */
    public SongInfo nextSong(boolean wrap) {
        List<SongInfo> songs = playQueue.getSongs();
        if (songs.isEmpty()) {
            return null;
        }
        if (shuffleEnabled && songs.size() > 1) {
            return songs.get(random.nextInt(songs.size()));
        }
        int index = playback != null ? songs.indexOf(playback.songInfo) : -1;
        if (index + 1 < songs.size()) {
            return songs.get(index + 1);
        }
        return wrap || PlayModes.isListLoopMode(repeatMode) ? songs.get(0) : null;
    }

    public void onCompletion(MediaPlayback finished) {
        notifyEvent(PlaybackEvent.COMPLETED, finished.songInfo);
        if (PlayModes.isSingleSongMode(repeatMode)) {
            playSong(finished.songInfo, true);
            return;
        }
        SongInfo next = nextSong(false);
        if (next != null) {
            playSong(next, true);
        } else {
            releasePlayback();
            notifyStage(IDEA, finished.songInfo);
        }
    }

    public void releasePlayback() {
        if (playback != null) {
            playback.player.release();
            playback = null;
        }
    }

    public void notifyStage(String name) {
        notifyStage(name, playback != null ? playback.songInfo : null);
    }

    public void notifyStage(String name, SongInfo songInfo) {
        if (listener != null) {
            listener.onStageChanged(new PlayState(name, songInfo));
        }
    }

    public void notifyEvent(String name, SongInfo songInfo) {
        if (listener != null) {
            listener.onPlaybackEvent(new PlaybackEvent(name, songInfo));
        }
    }

    /**
     * One song loaded into a MediaPlayer.
     */
    public class MediaPlayback implements Playback {
        public final SongInfo songInfo;
        public final MediaPlayer player = new MediaPlayer();
        public boolean prepared;

        public MediaPlayback(SongInfo songInfo) {
            this.songInfo = songInfo;
        }

        public void prepare() {
            notifyStage(BUFFERING, songInfo);
            try {
                player.setDataSource(songInfo.getSongUrl());
            } catch (Exception e) {
                notifyStage(ERROR, songInfo);
                return;
            }
            player.setOnPreparedListener(mp -> {
                prepared = true;
                mp.start();
                applySpeed();
                notifyStage(PLAYING, songInfo);
            });
            player.setOnCompletionListener(mp -> onCompletion(this));
            player.setOnErrorListener((mp, what, extra) -> {
                notifyStage(ERROR, songInfo);
                return true;
            });
            player.prepareAsync();
        }

        @Override
        public SongInfo getCurrentSong() {
            return songInfo;
        }

        @Override
        public long getPosition() {
            return prepared ? player.getCurrentPosition() : 0L;
        }

        @Override
        public long getDuration() {
            return prepared ? player.getDuration() : 0L;
        }
    }
}
