/*
 * Adjusts one AudioManager stream, music by default, in single steps or by percentage. After each
 * change it reads the level back from the stream.
 */
package com.bb.aa.qg;

import android.content.Context;
import android.media.AudioManager;

public class VolumeController {

    public AudioManager audioManager;
    public int streamType = AudioManager.STREAM_MUSIC;
    public int flags = 0;

    public VolumeController(Context context) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public int increaseVolume() {
        // Steps by one stream unit and returns the level the system actually applied.
        int newVal = Math.min(Math.max(getVolume() + 1, 0), 100);
        audioManager.setStreamVolume(streamType, newVal, flags);
        return getVolume();
    }

    public int decreaseVolume() {
        int newVal = Math.min(Math.max(getVolume() - 1, 0), 100);
        audioManager.setStreamVolume(streamType, newVal, flags);
        return getVolume();
    }

    public int getVolume() {
        return audioManager.getStreamVolume(streamType);
    }

    public int getVolumePercent() {
        // Integer division truncates. For example, level 7 of max 15 gives 700 / 15 = 46.
        return getVolume() * 100 / getMaxVolume();
    }

    public int getMaxVolume() {
        return audioManager.getStreamMaxVolume(streamType);
    }

    public int setVolumePercent(int volumePercent) {
        // Rounds up to whole units. For example, 50% of max 15 gives ceil(7.5) = 8, and the
        // returned percent is 8 * 100 / 15 = 53.
        int val = (int) Math.ceil(volumePercent * getMaxVolume() * 0.01);
        int newVal = Math.min(Math.max(val, 0), 100);
        audioManager.setStreamVolume(streamType, newVal, 0);
        return getVolumePercent();
    }
}
