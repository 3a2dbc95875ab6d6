/*
 * Stores the user's Quran reading history in PreferenceStore. For each sura it keeps a JSON list
 * of read ayahs, a last-read record, a marked-as-read flag and the time an ad was last shown. It
 * also keeps one global last-read position, a JSON list of distinct reading days and flags for
 * first reading and reading today. The getters return null or a default when data is missing, and
 * parse errors are caught and logged. The save methods build the same keys that the matching
 * getters read.
 */
package com.bb.aa.cache;

import com.alibaba.fastjson.JSON;
import com.app.core.data.SuraNameFormatter;
import com.app.core.info.QuranInfo;
import com.bb.aa.source.QuranDataSource;
import com.bb.aa.util.LogUtils;
import com.evtator.common.base.BaseApp;
import com.garvalix.labs.androidquran.common.QuranAyahInfo;
import com.garvalix.labs.androidquran.common.TranslationMetadata;
import com.garvalix.labs.androidquran.model.LastReadData;
import com.garvalix.labs.androidquran.model.ReadData;
import java.util.ArrayList;
import java.util.List;
import com.app.core.prefs.PreferenceStore;
import com.bb.aa.adutil.CollectionUtils;
import com.bb.aa.util.DeviceUtils;
import com.bb.aa.util.DateUtils;
import com.bb.aa.util.EventTracker;


public class ReadingRecord {
    /**
     * Returns null when the sura has no stored list or the JSON cannot be parsed; otherwise it
     * returns what saveAyahRead stored under the same key.
     */
    public static List<ReadData> getChapterAyahReads(int sura) {
        try {
            String key = "key_chapter_ayah_read_" + sura;
            String readAyahStr = PreferenceStore.getInstance().getString(key, "");
            if (DeviceUtils.isNotEmpty(readAyahStr)) {
                List<ReadData> readData = JSON.parseArray(readAyahStr, ReadData.class);
                return readData;
            }
        } catch (Exception e) {
            LogUtils.logDebug("Exception：" + e.getMessage());
        }
        return null;
    }

    /**
     * Reads the per-sura record written by saveChapterLastRead; returns null when none exists or
     * parsing fails.
     */
    public static LastReadData getChapterLastRead(int sura) {
        try {
            String key = "chapter_last_read_" + sura;
            String lastRead = PreferenceStore.getInstance().getString(key, "");
            if (DeviceUtils.isNotEmpty(lastRead)) {
                LastReadData readData = JSON.toJavaObject(JSON.parseObject(lastRead), LastReadData.class);
                return readData;
            }
        } catch (Exception e) {
            LogUtils.logDebug("Exception：" + e.getMessage());
        }
        return null;
    }

    public static LastReadData getLastReadPosition() {
        try {
            String lastRead = PreferenceStore.getInstance().getString("last_read_position", "");
            if (DeviceUtils.isNotEmpty(lastRead)) {
                LastReadData readData = JSON.toJavaObject(JSON.parseObject(lastRead), LastReadData.class);
                return readData;
            }
        } catch (Exception e) {
            LogUtils.logDebug("Exception：" + e.getMessage());
        }
        return null;
    }

    /**
     * Counts the distinct days stored by saveReadDate, because that method never adds the same
     * date twice; a null parse result or an exception gives 0.
     */
    public static int getSavedReadDaysCount() {
        try {
            String readTimes = PreferenceStore.getInstance().getString("save_quran_read_time", "");
            List<String> timesList = JSON.parseArray(readTimes, String.class);
            return timesList == null ? 0 : timesList.size();
        } catch (Exception e) {
            LogUtils.logDebug("Exception：" + e.getMessage());
        }
        return 0;
    }

    public static boolean isFirstReadQuran() {
        return PreferenceStore.getInstance().getBoolean("is_first_read_quran", true);
    }

    /**
     * A timestamp that was never saved defaults to 0, so the difference is large and the result is
     * false. A timestamp saved 23 hours ago is under 86400000 ms (24 hours) and gives true, while
     * one saved 25 hours ago gives false.
     */
    public static boolean isAyahAdRecent(int sura, int ayah) {
        String key = "key_is_ayah_show_ad" + sura + ayah;
        long time = PreferenceStore.getInstance().getLong(key, 0);
        long currentTime = System.currentTimeMillis();
        if (currentTime - time < 86400000L) {
            return true;
        }
        return false;
    }

    public static boolean isSuraMarkedAsRead(int sura) {
        String key = "is_sura_mark_as_read" + sura;
        return PreferenceStore.getInstance().getBoolean(key, false);
    }

    public static boolean isSuraAdRecent(int sura) {
        String key = "key_is_sura_show_ad" + sura;
        long time = PreferenceStore.getInstance().getLong(key, 0);
        long currentTime = System.currentTimeMillis();
        if (currentTime - time < 86400000L) {
            return true;
        }
        return false;
    }

    /**
     * Defaults to true when no flag exists for today; only clearReadToday writes false for the
     * current date.
     */
    public static boolean isReadToday() {
        final String today = DateUtils.formatYmd(System.currentTimeMillis());
        boolean isReadToday = PreferenceStore.getInstance().getBoolean("key_read_date" + today, true);
        return isReadToday;
    }

    /**
     * Unlike the getters, this is not wrapped in try, so a parse failure reaches the caller. It
     * only writes when the sura and ayah pair is new, so repeated calls for one ayah keep a single
     * entry.
     */
    public static void saveAyahRead(int sura, int ayah) {
        String key = "key_chapter_ayah_read_" + sura;
        String readAyahStr = PreferenceStore.getInstance().getString(key, "");
        List<ReadData> readData = null;
        if (DeviceUtils.isNotEmpty(readAyahStr)) {
            readData = JSON.parseArray(readAyahStr, ReadData.class);
        }
        if (readData == null) {
            readData = new ArrayList<>();
        }
        boolean hasRead = false;
        for (ReadData data : readData) {
            if (data.getSura() == sura && data.getAyah() == ayah) {
                hasRead = true;
                break;
            }
        }
        if (!hasRead) {
            ReadData data = new ReadData();
            data.setSura(sura);
            data.setAyah(ayah);
            data.setRead(true);
            readData.add(data);
            String readAyahs = JSON.toJSONString(readData);
            PreferenceStore.getInstance().putString(key, readAyahs);
        }
    }

    /**
     * The storage key uses the sura parameter, while the stored sura, ayah and name come from
     * ayahInfo. Nothing is saved when ayahInfo is null.
     */
    public static void saveChapterLastRead(int sura, QuranAyahInfo ayahInfo) {
        if (ayahInfo != null) {
            LastReadData lastReadData = new LastReadData();
            lastReadData.setSura(ayahInfo.sura);
            lastReadData.setAyah(ayahInfo.ayah);
            QuranInfo info = new QuranInfo(new QuranDataSource());
            SuraNameFormatter tool = new SuraNameFormatter(info);
            String suraName = tool.getSuraName(BaseApp.getContext(), ayahInfo.sura, false, false);
            lastReadData.setSuraName(suraName);
            lastReadData.setLastReadTime(System.currentTimeMillis());
            List<TranslationMetadata> traList = ayahInfo.texts;
            // Only the first translation entry is saved, and a null first entry leaves the
            // translation unset.
            if (CollectionUtils.isNotEmpty(traList)) {
                TranslationMetadata data = traList.get(0);
                if (data != null) {
                    lastReadData.setTranslation(data.getText().toString());
                }
            }
            String key = "chapter_last_read_" + sura;
            String readAyahStr = JSON.toJSONString(lastReadData);
            PreferenceStore.getInstance().putString(key, readAyahStr);
        }
    }

    public static void setNotFirstReadQuran() {
        PreferenceStore.getInstance().putBoolean("is_first_read_quran", false);
    }

    public static void saveAyahAdTime(int sura, int ayah) {
        String key = "key_is_ayah_show_ad" + sura + ayah;
        PreferenceStore.getInstance().putLong(key, System.currentTimeMillis());
    }

    public static void saveSuraAdTime(int sura) {
        String key = "key_is_sura_show_ad" + sura;
        PreferenceStore.getInstance().putLong(key, System.currentTimeMillis());
    }

    /**
     * Builds the same record as saveChapterLastRead but writes it to one global key that each call
     * overwrites, then logs event 30037.
     */
    public static void saveLastReadPosition(QuranAyahInfo ayahInfo) {
        if (ayahInfo != null) {
            LastReadData lastReadData = new LastReadData();
            lastReadData.setSura(ayahInfo.sura);
            lastReadData.setAyah(ayahInfo.ayah);
            QuranInfo info = new QuranInfo(new QuranDataSource());
            SuraNameFormatter tool = new SuraNameFormatter(info);
            String suraName = tool.getSuraName(BaseApp.getContext(), ayahInfo.sura, false, false);
            lastReadData.setSuraName(suraName);
            lastReadData.setLastReadTime(System.currentTimeMillis());
            List<TranslationMetadata> traList = ayahInfo.texts;
            if (CollectionUtils.isNotEmpty(traList)) {
                TranslationMetadata data = traList.get(0);
                if (data != null) {
                    lastReadData.setTranslation(data.getText().toString());
                }
            }
            String readAyahStr = JSON.toJSONString(lastReadData);
            PreferenceStore.getInstance().putString("last_read_position", readAyahStr);
            EventTracker.logEvent2(30037);
        }
    }

    /**
     * Adds today's date only if it is absent, which keeps the list to one entry per day; any error
     * is only logged, leaving the stored list unchanged.
     */
    public static void saveReadDate() {
        try {
            final String today = DateUtils.formatYmd(System.currentTimeMillis());
            String readTimes = PreferenceStore.getInstance().getString("save_quran_read_time", "");
            List<String> timesList = null;
            if (DeviceUtils.isNotEmpty(readTimes)) {
                timesList = JSON.parseArray(readTimes, String.class);
            }
            if (timesList == null) {
                timesList = new ArrayList<>();
            }
            if (!timesList.contains(today)) {
                timesList.add(today);
            }
            String readTime = JSON.toJSONString(timesList);
            PreferenceStore.getInstance().putString("save_quran_read_time", readTime);
        } catch (Exception e) {
            LogUtils.logDebug("Exception：" + e.getMessage());
        }
    }

    public static void setSuraMarkedAsRead(int sura, boolean marked) {
        String key = "is_sura_mark_as_read" + sura;
        PreferenceStore.getInstance().putBoolean(key, marked);
    }

    /**
     * Writes false under today's key, the only way isReadToday can return false, and it affects
     * only the current date.
     */
    public static void clearReadToday() {
        final String today = DateUtils.formatYmd(System.currentTimeMillis());
        PreferenceStore.getInstance().putBoolean("key_read_date" + today, false);
    }
}
