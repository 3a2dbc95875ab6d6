/*
 * Serializable sound setting for one prayer. It holds name and nameSelf, a preTime in minutes,
 * sound resource and file details, a soundType, and the index chosen in the UI. getSoundName turns
 * soundUIIndex into a string resource id. getPreTimeName turns preTime into a label id through
 * SoundSettingHelper's parallel duration and name arrays. PrayerTimeData reads preTime from this
 * class to shift prayer times earlier.
 */
package com.smart.religion.model;

import com.bb.aa.action.PrayerConstants;
import com.app.util.SoundSettingHelper;
import com.smart.religion.R;

import java.io.Serializable;

public class SoundSettingItem implements Serializable {
    public String name;
    public String nameSelf;
    public int preTime;
    public int soundRes;
    public String musicName;
    public boolean isRaw;
    public boolean isLoaded;
    public int soundUIIndex;
    public String localFilePath;
    public int soundType;

    private int soundName;
    private int preTimeName;

    // Returns a string resource id; indices from 3 on are taken from the adhan name list
    public int getSoundName() {
        if (soundUIIndex < 0) {
            return R.string.unset_sound;
        } else if (soundUIIndex == 0) {
            return R.string.notification_sound;
        } else if (soundUIIndex == 1) {
            return R.string.silent_mode;
        } else if (soundUIIndex == 2) {
            return R.string.bird_sound;
        } else {
            // For example, soundUIIndex 5 reads adhanNameResIds[2]. An index past the end of that
            // array throws ArrayIndexOutOfBoundsException.
            return PrayerConstants.adhanNameResIds[soundUIIndex - 3];
        }
    }

    public void setSoundName(int soundName) {
        this.soundName = soundName;
    }

    /**
     * Finds the soundDurations entry equal to preTime and returns the soundNameResIds entry at the
     * same index, so the two arrays must line up. If preTime equals soundDurations[2], for
     * instance, the result is soundNameResIds[2]. With no exact match, the result falls back to
     * R.string.notification_sound.
     */
    public int getPreTimeName() {
        for (int i = 0; i < SoundSettingHelper.soundDurations.length; i++) {
            if (preTime - SoundSettingHelper.soundDurations[i] == 0) {
                return SoundSettingHelper.soundNameResIds[i];
            }
        }
        return R.string.notification_sound;
    }
}
