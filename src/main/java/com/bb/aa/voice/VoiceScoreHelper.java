package com.bb.aa.voice;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Plays the reciter's audio of the ayah (on the play control and while the user records it), and
 * reports to the handler: what 2 with the total milliseconds once playing, what 1 with the position
 * in milliseconds every second, what 0 when playing ends or is stopped, what -28 when the audio
 * cannot be played. The origin sound can be switched off; the audio then goes on silently.
 */
public class VoiceScoreHelper {
    public static final int MSG_STATUS = 0;
    public static final int MSG_POSITION = 1;
    public static final int MSG_DURATION = 2;
    public static final int MSG_RESET = -28;

    public final Context context;
    public final Handler handler;
    public final Handler timer = new Handler(Looper.getMainLooper());
    public MediaPlayer player;
    public boolean originSoundOn = true;

    public final Runnable positionTask = new Runnable() {
        @Override
        public void run() {
            if (player != null && player.isPlaying()) {
                send(MSG_POSITION, player.getCurrentPosition());
                timer.postDelayed(this, 1000);
            }
        }
    };

    public VoiceScoreHelper(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    public void prepare(String audioPath) {
        release();
        player = new MediaPlayer();
        try {
            player.setDataSource(audioPath);
            player.setOnPreparedListener(mp -> {
                setVolume();
                mp.start();
                send(MSG_DURATION, mp.getDuration());
                timer.post(positionTask);
            });
            player.setOnCompletionListener(mp -> {
                timer.removeCallbacks(positionTask);
                send(MSG_STATUS, 0);
            });
            player.prepareAsync();
        } catch (Exception e) {
            release();
            send(MSG_RESET, 0);
        }
    }

    /**
     * Stops the reciter's audio at the end of a take.
     */
    public void hideHint() {
        timer.removeCallbacks(positionTask);
        if (player != null && player.isPlaying()) {
            player.pause();
            player.seekTo(0);
        }
        send(MSG_STATUS, 0);
    }

    /**
     * Origin sound on: the reciter's audio is heard.
     */
    public void startAnimation() {
        originSoundOn = true;
        setVolume();
    }

    /**
     * Origin sound off: the reciter's audio goes on muted.
     */
    public void stopAnimation() {
        originSoundOn = false;
        setVolume();
    }

    public void release() {
        timer.removeCallbacks(positionTask);
        if (player != null) {
            player.release();
            player = null;
        }
    }

    public final void setVolume() {
        if (player != null) {
            float volume = originSoundOn ? 1f : 0f;
            player.setVolume(volume, volume);
        }
    }

    public final void send(int what, int value) {
        handler.sendMessage(Message.obtain(handler, what, value));
    }
}
