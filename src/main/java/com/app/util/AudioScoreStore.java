/*
 * Keeps a history of audio test scores as one JSON array in preferences under "AUDIO_SCORE_RECORD"
 * and maps scores to level icons. saveAudioScore reads the array, puts the new item first and
 * writes the whole array back, so the stored history runs from newest to oldest. loadAudioScores
 * and getAudioScoreCount decode the same string. Icons come from getScoreLevelRes, which compares
 * a score with thresholds in the cached "DICT_TESTING_AUDIO_CONFIG" config.
 */
package com.app.util;

import android.content.Context;

import com.bb.aa.util.ConfigCache;
import com.bb.aa.util.JsonUtils;
import com.bb.aa.util.LogUtils;
import com.app.core.data.EmptyChecker;
import com.app.core.prefs.PreferenceStore;
import com.evtator.common.api.model.Config;
import com.smart.religion.R;
import com.smart.religion.model.AudioScoreItem;

import java.util.ArrayList;

public class AudioScoreStore {

    private static final String AUDIO_SCORE_DATA = "AUDIO_SCORE_RECORD";

    // 获取最近的评分数据
    public static ArrayList<AudioScoreItem> loadAudioScores() {
        // An empty string means nothing has been saved yet, so an empty list is returned without
        // parsing.
        String strData = PreferenceStore.getInstance().getString(AUDIO_SCORE_DATA, "");
        if (EmptyChecker.isEmpty(strData)) {
            return new ArrayList<>();
        }
        ArrayList<AudioScoreItem> list = JsonUtils.fromJsonList(strData, AudioScoreItem.class);
        if (list.size() > 0) {
            for (AudioScoreItem item : list) {
                // Icons are not read from the stored JSON; each load recomputes the list-style
                // icon (isDetail false) from the level, so changed thresholds also apply to old
                // records.
                item.setRecordLevelRes_pri(getScoreLevelRes(item.getLevel_pri(), false));
            }
        }
        return list;
    }

    /**
     * Takes milliseconds and drops any remainder below a second; for 125000 ms, sec becomes 125,
     * then min 2 and sec 5. Below 60 seconds, min stays 0.
     */
    public static String formatDuration(Context context, int duration) {
        int sec = duration / 1000;
        int min = 0;
        if (sec - 60 >= 0) {
            min = sec / 60;
            sec = sec - min * 60;
        }
        return context.getResources().getString(R.string.testing_audio_result_header, min + "", sec + "");
    }

    /**
     * Parses the whole stored array just to count its entries.
     */
    public static int getAudioScoreCount() {
        String strData = PreferenceStore.getInstance().getString(AUDIO_SCORE_DATA, "");
        if (EmptyChecker.isEmpty(strData)) {
            return 0;
        } else {
            ArrayList<AudioScoreItem> list = JsonUtils.fromJsonList(strData, AudioScoreItem.class);
            return list.size();
        }
    }

    /**
     * Checks the levels in ascending order and keeps the icon of the last level whose threshold
     * the score reaches, returning as soon as one is missed. With A-=60, A+=70 and S=80, a score
     * of 75 passes A- and A+, stops at S and gives the A+ icon. A score below every threshold
     * still gets the A- icon, because result starts at index 0. Levels with a blank or
     * non-positive threshold are skipped, and a missing config returns 0 rather than a resource.
     */
    public static int getScoreLevelRes(float score, boolean isDetail) {
        String[] levels = {"A-", "A+", "S", "SS+", "SSS", "SSS+"};
        // drawable resources for each level, in list and detail form
        int[] imgsGarden = {R.mipmap.ic_audioscore_record_am, R.mipmap.ic_audioscore_record_ap, R.mipmap.ic_audioscore_record_s, R.mipmap.ic_audioscore_record_ssp, R.mipmap.ic_audioscore_record_sss, R.mipmap.ic_audioscore_record_sssp};
        int[] iconsLeaves = {R.mipmap.ic_audioscore_am, R.mipmap.ic_audioscore_ap, R.mipmap.ic_audioscore_s, R.mipmap.ic_audioscore_ssp, R.mipmap.ic_audioscore_sss, R.mipmap.ic_audioscore_sssp};

        Config config = ConfigCache.findConfig("DICT_TESTING_AUDIO_CONFIG");
        if (config == null) {
            return 0;
        }

        int result = iconsLeaves[0];
        if (!isDetail) {
            result = imgsGarden[0];
        }
        for (int i = 0; i < levels.length; i++) {
            String value = config.getValue(levels[i]);
            if (EmptyChecker.isEmpty(value)) {
                continue;
            }
            float score_value = Float.parseFloat(value);
            if (!(score_value > 0)) {
                continue;
            }

            if (!(score - score_value >= 0)) {
                return result;
            } else {
                if (isDetail) {
                    result = iconsLeaves[i];
                } else {
                    result = imgsGarden[i];
                }
            }
        }
        return result;
    }

    public static void saveAudioScore(AudioScoreItem audioData) {
        if (audioData == null) {
            LogUtils.logDebug("audio data为null，存储失败");
            return;
        }
        String strData = PreferenceStore.getInstance().getString(AUDIO_SCORE_DATA, "");
        if (EmptyChecker.isEmpty(strData)) {
            ArrayList<AudioScoreItem> list = new ArrayList<>();
            list.add(audioData);
            PreferenceStore.getInstance().putString(AUDIO_SCORE_DATA, JsonUtils.toJson(list));
        } else {
            ArrayList<AudioScoreItem> list = JsonUtils.fromJsonList(strData, AudioScoreItem.class);

            if (list.size() == 0) {
                list.add(audioData);
            } else {
                list.add(0, audioData);
            }
            PreferenceStore.getInstance().putString(AUDIO_SCORE_DATA, JsonUtils.toJson(list));
        }
    }
}
