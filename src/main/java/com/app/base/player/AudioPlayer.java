/*
 * Wraps one MediaPlayer at a time and reports to the caller's handler. play releases any previous
 * player and prepares the new one asynchronously. Once prepared it sends the duration, starts
 * playback and posts a main-thread ticker, which sends the position every 200 ms while playing. On
 * completion the duration is sent as a last position. seekTo resumes a paused player together with
 * its ticker. release stops both and drops the player, and play calls it both first and on
 * failure.
 */
package com.app.base.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

/**
 * Plays one audio file and reports to the given handler: message 1 carries the position in ms
 * (Integer) while playing, message 2 the total duration in ms (Integer) once it is known.
 */
public class AudioPlayer {
    public static final int MSG_PROGRESS = 1;
    public static final int MSG_DURATION = 2;
    public static final long PROGRESS_INTERVAL_MS = 200L;

    public final Context context;
    public final Handler handler;
    public final Handler progressHandler = new Handler(Looper.getMainLooper());
    public MediaPlayer mediaPlayer;

    public final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            // The ticker stops rescheduling itself as soon as the player is paused, finished or
            // released. Resuming it needs a new post, as seekTo does.
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                handler.obtainMessage(MSG_PROGRESS, mediaPlayer.getCurrentPosition()).sendToTarget();
                progressHandler.postDelayed(this, PROGRESS_INTERVAL_MS);
            }
        }
    };

    public AudioPlayer(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    /**
     * Starts the file from the beginning; a file that cannot be played is ignored.
     */
    public void play(String filePath) {
        release();
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(filePath);
            mediaPlayer.setOnPreparedListener(mp -> {
                // The duration message always comes before any position message, because the
                // ticker is posted only after it.
                handler.obtainMessage(MSG_DURATION, mp.getDuration()).sendToTarget();
                mp.start();
                progressHandler.post(progressTask);
            });
            mediaPlayer.setOnCompletionListener(mp ->
                    handler.obtainMessage(MSG_PROGRESS, mp.getDuration()).sendToTarget());
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            // Any failure during setup, such as a path that cannot be read, releases the
            // half-built player. mediaPlayer is then null, so seekTo does nothing until the next
            // successful play.
            release();
        }
    }

    public void seekTo(int positionMs) {
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(positionMs);
            // Seeking a paused or finished player also restarts playback, and the ticker is
            // reposted because it stopped rescheduling when playback stopped.
            if (!mediaPlayer.isPlaying()) {
                mediaPlayer.start();
                progressHandler.post(progressTask);
            }
        }
    }

    public void release() {
        // Pending ticks are removed first, so none stays queued once the player is gone or
        // replaced by play.
        progressHandler.removeCallbacks(progressTask);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
