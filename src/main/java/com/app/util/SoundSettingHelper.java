/*
 * Loads and saves per-prayer notification sound settings as JSON under a key built from the
 * prayer's nameSelf, and builds a default item when nothing is stored yet. It also checks whether
 * a setting's sound file exists in the external cache's sounds folder. It keeps a static in-memory
 * set of sound names that every caller shares.
 */
package com.app.util;

import android.content.Context;

import com.bb.aa.action.PrayerConstants;
import com.app.core.prefs.PreferenceStore;
import com.bb.aa.util.DeviceUtils;
import com.bb.aa.util.JsonUtils;
import com.bb.aa.util.LogUtils;
import com.smart.religion.R;
import com.smart.religion.model.SoundSettingItem;

import java.io.File;
import java.util.HashMap;

public class SoundSettingHelper {

    /**
     * Used as a set in which each key maps to itself. It lives only in memory, so it starts empty
     * again in a new process.
     */
    public static HashMap<String, String> sharedNames = new HashMap<>();

    public static int[] soundNameResIds = {R.string.silent, R.string.ten_seconds_adhan,
            R.string.fifteen_seconds_adhan, R.string.twenty_and_half_seconds_adhan};

    public static int[] soundDurations = {0, 15, 20, 30};

    public static SoundSettingItem loadSoundSetting(Context context, String nameSelf) {
        // Each prayer has its own key, NOTIFICATION_SOUND_SETTING_ plus nameSelf, so the settings
        // of different prayers never mix.
        String json = PreferenceStore.getInstance().getString("NOTIFICATION_SOUND_SETTING_" + nameSelf, "");
        if (DeviceUtils.isEmptyOrNull(json)) {
            // 首次保存，按照默认设置来
            SoundSettingItem item = new SoundSettingItem();
            item.nameSelf = nameSelf;
            // Takes the display name from prayerNameResIds at the index where nameSelf matches
            // prayerNames; if no name matches, item.name stays unset. The default is returned
            // without being saved, so the key stays empty until saveSoundSetting is called.
            for (int i=0; i<PrayerConstants.prayerNames.length; i++) {
                if (nameSelf.equals(PrayerConstants.prayerNames[i])) {
                    item.name = context.getResources().getString(PrayerConstants.prayerNameResIds[i]);
                }
            }
            // The prayer at index 1 defaults to silent (UI index 1, the mute row). All others
            // default to the first adhan at UI index 3.
            if (item.nameSelf.equals(PrayerConstants.prayerNames[1])) {
                item.soundType = SoundType.SILENT;
                item.soundUIIndex = 1;
            } else {
                item.soundType = SoundType.ADHAN;
                item.soundUIIndex = 3;
                item.setSoundName(PrayerConstants.adhanNameResIds[0]);
            }
            item.preTime = 0;
            item.isRaw = false;
            return item;
        } else {
            return JsonUtils.fromJson(json, SoundSettingItem.class);
        }
    }

    public static boolean containsSound(String soundName) {
        return sharedNames.containsKey(soundName);
    }

    public static void addSound(String soundName) {
        sharedNames.put(soundName, soundName);
    }

    public static boolean isSoundDownloaded(Context context, SoundSettingItem item) {
        // Raw items count as present without any file check.
        if (item.isRaw) {
            return true;
        }
        if (DeviceUtils.isEmptyOrNull(item.musicName)) {
            return false;
        }
        String root = null;
        // getExternalCacheDir returns null when external storage is not available, and the sound
        // then counts as not downloaded.
        File dir = context.getExternalCacheDir();
        if (dir != null) {
            root = dir + "/";
        }
        if (root != null) {
            // For a musicName of "a.mp3" the checked path is the external cache directory followed
            // by /sounds/a.mp3.
            String localPath = root + "sounds/" + item.musicName;
            File file = new File(localPath);
            if (!file.exists()) {
                return false;
            }
        } else {
            LogUtils.logDebug("sound 根目录访问异常");
            return false;
        }
        return true;
    }

    public static void saveSoundSetting(SoundSettingItem item) {
        if (item != null) {
            String json = JsonUtils.toJson(item);
            LogUtils.logDebug("alive 保存通知声音设置：" + json);
            // Writes to the same per-prayer key that loadSoundSetting reads, so the saved item
            // replaces that prayer's default from then on.
            PreferenceStore.getInstance().putString("NOTIFICATION_SOUND_SETTING_" + item.nameSelf, json);
        }
    }

}
