/*
 * Plays short sounds through a SoundPool, looked up by string keys that loadSound registers from
 * resources. playSound sets the left and right volume to the media stream's current level divided
 * by its maximum, so level 5 of 15 plays at about 0.33. getInstance hands out one shared instance,
 * and the static inited flag gates its creation.
 */
package com.bb.aa.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.evtator.common.base.BaseApp;

import java.util.HashMap;
import java.util.Map;

public class SoundPlayer {
    public static SoundPlayer sInstance;
    public AudioManager audioManager = null;
    public SoundPool soundPool;
    public Map<String, Integer> soundIds;
    public Context context;
    //当前的音量
    public float currentVolume = 0;
    //最大音量
    public float maxVolume = 0;
    //当前音量 与最大音量的比值
    public float volumeRatio = 0;
    public static boolean inited = false;

    public SoundPlayer() {
        // With a single stream, starting a sound while another plays makes the pool stop one of
        // them.
        soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        soundIds = new HashMap<>();
        context = BaseApp.getInstance();
        // 得到android的声音管理服务
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        inited = true;
    }


    public static SoundPlayer getInstance() {
        // An instance is created only when none exists and inited is false; the calling thread
        // then sleeps 100 ms before getting it.
        if (sInstance == null && !inited) {
                sInstance = new SoundPlayer();
                try {
                    Thread.sleep(100);
                } catch (Exception e) {

                }
        }
        return sInstance;
    }

    public void playSound(String key) {
        // Unknown keys are ignored; SoundPool.load works asynchronously, so a key loaded just
        // before may not play yet.
        if (soundIds == null || !soundIds.containsKey(key)) {
            return;
        }
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        volumeRatio = currentVolume / maxVolume;
        soundPool.play(soundIds.get(key), volumeRatio, volumeRatio, 0, 0, 1);
    }

    public void loadSound(String key, int resId) {
        // Each key loads once; a later call with a different resId keeps the first sound.
        if (soundIds.containsKey(key)) {
            return;
        }
        try {
            soundIds.put(key, soundPool.load(context, resId, 1));
            inited = true;
        } catch (Exception e) {
            inited = false;
            if (LogUtils.enabled) {
                LogUtils.logDebug("Exception：" + e.getMessage());
            }
        }

    }
}
