package com.bb.aa.util;

import android.content.Context;
import android.media.AudioManager;

/**
 * 音量控制
 */
public class VolumeUtils {
    /**
     * 获取当前音量最大的音频流类型
     */
    public static int getActiveStreamType(Context context) {
        // Picks, among music, notification and alarm, the stream whose current volume index is
        // highest. The two arrays are parallel, so an index found in streamV selects the matching
        // type in streamT. Raw indices are compared without scaling to each stream's maximum.
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        int[] streamV = new int[] {
                am.getStreamVolume(AudioManager.STREAM_MUSIC),
                am.getStreamVolume(AudioManager.STREAM_NOTIFICATION),
                am.getStreamVolume(AudioManager.STREAM_ALARM)
        };
        int[] streamT = new int[] {
                AudioManager.STREAM_MUSIC,
                AudioManager.STREAM_NOTIFICATION,
                AudioManager.STREAM_ALARM
        };
        return streamT[DeviceUtils.indexOfMax(streamV)];
    }
}
